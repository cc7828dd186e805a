/*
 * Fetches the object bound under name in the RMI registry at host and port; the cast to T is
 * unchecked, so a type mismatch shows up only at the caller.
 */
package com.dalritra.mobileApp.provider.workorder.rmi;

import java.rmi.registry.LocateRegistry;

/**
 * rmi客户端：从注册中心查找远程服务
 */
public class RMIClient<T> {

    @SuppressWarnings("unchecked")
    public T getRemoteService(String host, int port, String name) throws Exception {
        return (T) LocateRegistry.getRegistry(host, port).lookup(name);
    }
}
