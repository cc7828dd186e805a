/*
 * Exposes two test endpoints: one sends a SQL id to the DB provider through Feign, the other
 * returns a configured port.
 */
package com.dalritra.mobileApp.test.rpc.db;

import com.dalritra.mobileApp.test.rpc.db.api.DBServiceFeign;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class DBServerRPC{

	@Autowired
	private DBServiceFeign dbServiceFeign;

	/**
	 * Defaults to "00" when server.port2 is unset; each instance reports its own value, showing
	 * which one served the call.
	 */
	@Value( "${server.port2:00}" )
	private String serverPort;

	@GetMapping( "/test1" )
	public Object test1( String sqlId ) throws Exception{

		return dbServiceFeign.singleSql( sqlId, null );
	}

	@GetMapping( "/test2" )
	public Object test2() throws Exception{

		//测试负载均衡
		return serverPort;
	}
}
