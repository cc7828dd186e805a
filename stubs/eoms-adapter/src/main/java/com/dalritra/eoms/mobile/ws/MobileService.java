package com.dalritra.eoms.mobile.ws;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The stand-in's own copy of the adapter's remote interface (same name as the service's copy in 001_dalritra):
 * its invoke declares RemoteException, so plain RMI exports it; the service's proxy calls it by name.
 */
public interface MobileService extends Remote {

    String invoke(String serviceCode, String xml, String fileList) throws RemoteException;
}
