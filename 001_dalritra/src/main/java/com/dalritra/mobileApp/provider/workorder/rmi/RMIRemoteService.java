/*
 * Declares a single remote call, test, that clients can invoke over Java RMI.
 */
package com.dalritra.mobileApp.provider.workorder.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RMIRemoteService extends Remote{

    /**
     * 心跳接口
     * @throws RemoteException
     */
    void test() throws RemoteException;
}
