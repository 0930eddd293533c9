/*
 * Supplies a CoroutineDispatcher to the Dagger graph: get() calls the static
 * providesMainDispatcher(), which reads it from the DispatcherModule singleton and throws if the
 * module returns null.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.utilities.DispatcherModule;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherModule_ProvidesMainDispatcherFactory implements Provider<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesMainDispatcher();
  }

  public static CoroutineDispatcher providesMainDispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.providesMainDispatcher());
  }
}
