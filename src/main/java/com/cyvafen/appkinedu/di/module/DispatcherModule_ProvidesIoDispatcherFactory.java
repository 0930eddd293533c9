/*
 * Supplies the IO CoroutineDispatcher from the DispatcherModule singleton in
 * com.cyvafen.utilities. The factory holds no fields and throws NullPointerException if the module
 * returns null.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.utilities.DispatcherModule;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherModule_ProvidesIoDispatcherFactory implements Provider {
  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher();
  }

  public static CoroutineDispatcher providesIoDispatcher() {
    // DispatcherModule.INSTANCE is the Kotlin object's single instance, so no module is passed in.
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.providesIoDispatcher());
  }
}
