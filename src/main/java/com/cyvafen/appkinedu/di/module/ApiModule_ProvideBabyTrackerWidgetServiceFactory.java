/*
 * Supplies a BabyTrackerWidgetService by handing a Retrofit from retrofitProvider to
 * ApiModule.provideBabyTrackerWidgetService. get() is the instance entry point, and the static
 * method makes the module call and throws NullPointerException on a null result.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.api.BabyTrackerWidgetService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApiModule_ProvideBabyTrackerWidgetServiceFactory implements Provider {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideBabyTrackerWidgetServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BabyTrackerWidgetService get() {
    // The Retrofit is fetched on every call, not at construction, so the provider is consulted
    // anew each time a service is requested.
    return provideBabyTrackerWidgetService(module, retrofitProvider.get());
  }

  public static BabyTrackerWidgetService provideBabyTrackerWidgetService(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideBabyTrackerWidgetService(retrofit));
  }
}
