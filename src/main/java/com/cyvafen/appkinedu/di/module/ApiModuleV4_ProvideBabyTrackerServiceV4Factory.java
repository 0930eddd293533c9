/*
 * Supplies BabyTrackerServiceV4 to the dependency graph by taking a Retrofit from retrofitProvider
 * and handing it to ApiModuleV4.provideBabyTrackerServiceV4. The factory keeps no instance of its
 * own, so each get() asks the provider for a Retrofit and calls the module method again.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.api.ApiModuleV4;
import com.cyvafen.api.BabyTrackerServiceV4;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModuleV4_ProvideBabyTrackerServiceV4Factory implements Provider<BabyTrackerServiceV4> {
  private final ApiModuleV4 module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModuleV4_ProvideBabyTrackerServiceV4Factory(ApiModuleV4 module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BabyTrackerServiceV4 get() {
    return provideBabyTrackerServiceV4(module, retrofitProvider.get());
  }

  public static ApiModuleV4_ProvideBabyTrackerServiceV4Factory create(ApiModuleV4 module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModuleV4_ProvideBabyTrackerServiceV4Factory(module, retrofitProvider);
  }

  public static BabyTrackerServiceV4 provideBabyTrackerServiceV4(ApiModuleV4 instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideBabyTrackerServiceV4(retrofit));
  }
}
