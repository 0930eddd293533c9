/*
 * Supplies a FirebaseRemoteConfig from ApplicationModule.provideFirebaseRemoteConfig, which takes
 * no arguments, and throws NullPointerException if it returns null.
 */
package com.cyvafen.appkinedu.di.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideFirebaseRemoteConfigFactory implements Provider {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFirebaseRemoteConfigFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    // The module is asked on every call; any single-instance behavior comes from the module
    // method, not from here.
    return provideFirebaseRemoteConfig(module);
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseRemoteConfig());
  }
}
