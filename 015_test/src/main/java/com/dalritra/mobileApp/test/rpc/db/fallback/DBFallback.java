/*
 * Holds the fallback results for DBServiceFeign. Both methods ignore their arguments and return
 * the same error wrapper with a "server busy" message, without calling the remote service. The
 * class is marked @Component because Feign needs the fallback to be a Spring bean.
 */
package com.dalritra.mobileApp.test.rpc.db.fallback;

import com.dalritra.mobileApp.common.util.wrapper.WrapMapper;
import com.dalritra.mobileApp.common.util.wrapper.Wrapper;
import com.dalritra.mobileApp.test.rpc.db.api.DBServiceFeign;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class DBFallback implements DBServiceFeign{

	@Override
	public Wrapper< Map< String, Object > > singleSql( String sqlId, String jsonParams ) throws Exception{

		return WrapMapper.error( "服务器繁忙" );
	}

	@Override
	public Wrapper< Map< String, Object > > multiSql( String commonParams, String jsonParams )
	        throws Exception{

		return WrapMapper.error( "服务器繁忙" );
	}
}
