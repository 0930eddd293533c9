/*
 * Supplies a FirebaseAnalytics instance by handing the Context from appProvider to
 * ApplicationModule.provideFirebaseAnalytics. The static method throws NullPointerException on a
 * null result.
 */
package com.cyvafen.appkinedu.di.module;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideFirebaseAnalyticsFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<Context> appProvider;

  public ApplicationModule_ProvideFirebaseAnalyticsFactory(ApplicationModule module,
      Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // Each call fetches the Context and calls the module again; this factory keeps no instance.
    return provideFirebaseAnalytics(module, appProvider.get());
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(ApplicationModule instance, Context app) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics(app));
  }
}
