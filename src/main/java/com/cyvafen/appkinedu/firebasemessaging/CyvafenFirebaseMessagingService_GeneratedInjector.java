package com.cyvafen.appkinedu.firebasemessaging;

/**
 * Entry point that sets the injected fields of a CyvafenFirebaseMessagingService.
 */
public interface CyvafenFirebaseMessagingService_GeneratedInjector {
  void injectCyvafenFirebaseMessagingService(CyvafenFirebaseMessagingService cyvafenFirebaseMessagingService);
}
