/*
 * Supplies a ClassroomsService. The stored ApiModule turns a Retrofit from retrofitProvider into
 * the service, and the static provideClassroomsService wraps that call in a check that throws
 * NullPointerException on null.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.api.ClassroomsService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApiModule_ProvideClassroomsServiceFactory implements Provider {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideClassroomsServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ClassroomsService get() {
    // The module is called again on each get(); any reuse of the result depends on whoever holds
    // this factory.
    return provideClassroomsService(module, retrofitProvider.get());
  }

  public static ClassroomsService provideClassroomsService(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideClassroomsService(retrofit));
  }
}
