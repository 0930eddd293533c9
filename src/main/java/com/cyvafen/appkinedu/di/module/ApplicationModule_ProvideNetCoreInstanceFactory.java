/*
 * Supplies the Smartech instance for Dagger by calling ApplicationModule.provideNetCoreInstance
 * with the Context read from its provider. get and the static method share one path, and that path
 * rejects a null result. create only stores the module and the provider.
 */
package com.cyvafen.appkinedu.di.module;

import android.content.Context;

import com.netcore.android.Smartech;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNetCoreInstanceFactory implements Factory<Smartech> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideNetCoreInstanceFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Smartech get() {
    return provideNetCoreInstance(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideNetCoreInstanceFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideNetCoreInstanceFactory(module, contextProvider);
  }

  public static Smartech provideNetCoreInstance(ApplicationModule instance, Context context) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so
    // anything injected with Smartech never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideNetCoreInstance(context));
  }
}
