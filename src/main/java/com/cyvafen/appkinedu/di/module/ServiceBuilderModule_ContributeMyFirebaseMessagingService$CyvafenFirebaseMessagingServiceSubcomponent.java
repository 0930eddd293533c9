/*
 * Declares the Dagger Android injector through which CyvafenFirebaseMessagingService receives its
 * injected dependencies.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.appkinedu.firebasemessaging.CyvafenFirebaseMessagingService;

import dagger.android.AndroidInjector;

/**
 * Injects CyvafenFirebaseMessagingService; Factory binds the running service instance.
 */
public interface ServiceBuilderModule_ContributeMyFirebaseMessagingService$CyvafenFirebaseMessagingServiceSubcomponent extends AndroidInjector<CyvafenFirebaseMessagingService> {
  /**
   * It declares no methods of its own; the create method comes from AndroidInjector.Factory.
   */
  interface Factory extends AndroidInjector.Factory<CyvafenFirebaseMessagingService> {
  }
}
