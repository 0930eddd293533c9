/*
 * Supplies the SmartPush instance for Dagger by calling
 * ApplicationModule.provideNetCorePushInstance with a Context taken from its provider on each get.
 * create only stores the module and the provider.
 */
package com.cyvafen.appkinedu.di.module;

import android.content.Context;

import com.netcore.android.smartechpush.SmartPush;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNetCorePushInstanceFactory implements Factory<SmartPush> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideNetCorePushInstanceFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SmartPush get() {
    return provideNetCorePushInstance(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideNetCorePushInstanceFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideNetCorePushInstanceFactory(module, contextProvider);
  }

  public static SmartPush provideNetCorePushInstance(ApplicationModule instance, Context context) {
    // A null SmartPush from the module throws a NullPointerException here, so it never reaches the
    // code that depends on this push instance.
    return Preconditions.checkNotNullFromProvides(instance.provideNetCorePushInstance(context));
  }
}
