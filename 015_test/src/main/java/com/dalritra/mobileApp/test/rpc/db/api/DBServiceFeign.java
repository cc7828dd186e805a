/*
 * Maps DBService's methods onto the registered service mobile-provider-db-server and names
 * DBFallback as the fallback for failed calls.
 */
package com.dalritra.mobileApp.test.rpc.db.api;

import com.dalritra.mobileApp.provider.db.server.api.DBService;
import com.dalritra.mobileApp.test.rpc.db.fallback.DBFallback;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient( value = "mobile-provider-db-server", fallback = DBFallback.class )
public interface DBServiceFeign extends DBService{

}
