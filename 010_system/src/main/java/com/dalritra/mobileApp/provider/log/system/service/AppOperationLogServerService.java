/*
 * Service contract that declares no methods, so it offers callers no operations.
 */
package com.dalritra.mobileApp.provider.log.system.service;

public interface AppOperationLogServerService {
}
