/*
 * Supplies a Facebook CallbackManager by calling ApplicationModule.provideCallbackManager, which
 * takes no dependencies. A null result throws NullPointerException.
 */
package com.cyvafen.appkinedu.di.module;

import com.facebook.CallbackManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideCallbackManagerFactory implements Provider {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCallbackManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CallbackManager get() {
    // The module is called again on each get(); no instance is cached here.
    return provideCallbackManager(module);
  }

  public static CallbackManager provideCallbackManager(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCallbackManager());
  }
}
