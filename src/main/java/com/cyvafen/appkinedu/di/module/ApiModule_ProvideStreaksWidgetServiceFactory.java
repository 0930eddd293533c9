/*
 * Supplies a StreaksWidgetService. get() reads a Retrofit from retrofitProvider, then
 * provideStreaksWidgetService asks the stored ApiModule for the service and throws
 * NullPointerException when it gets null.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.api.StreaksWidgetService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApiModule_ProvideStreaksWidgetServiceFactory implements Provider {
  private final ApiModule module;

  // Not read in the constructor, so the Retrofit is only requested once a service is asked for.
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideStreaksWidgetServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StreaksWidgetService get() {
    return provideStreaksWidgetService(module, retrofitProvider.get());
  }

  public static StreaksWidgetService provideStreaksWidgetService(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideStreaksWidgetService(retrofit));
  }
}
