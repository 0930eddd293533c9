/*
 * Supplies a MilestoneService from ApiModule.provideMilestoneService, using the Retrofit that
 * retrofitProvider gives at call time. The static helper holds the single module call and its null
 * check, which throws NullPointerException.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.api.MilestoneService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApiModule_ProvideMilestoneServiceFactory implements Provider {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  // Stores only the module and provider; the Retrofit is not requested until get().
  public ApiModule_ProvideMilestoneServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MilestoneService get() {
    return provideMilestoneService(module, retrofitProvider.get());
  }

  public static MilestoneService provideMilestoneService(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideMilestoneService(retrofit));
  }
}
