/*
 * Supplies a CyvafenPaymentsService. get() fetches a Retrofit from retrofitProvider and passes it,
 * with the stored ApiModule, to the static providePaymentsService, which calls the module and
 * throws NullPointerException if the module returns null.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.api.CyvafenPaymentsService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Returns CyvafenPaymentsService via providePaymentsService. The type and method names differ. No
 * instance is kept between get() calls.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApiModule_ProvidePaymentsServiceFactory implements Provider {
  private final ApiModule module;

  // Consulted inside get(), so building this factory does not yet require a Retrofit.
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePaymentsServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CyvafenPaymentsService get() {
    return providePaymentsService(module, retrofitProvider.get());
  }

  // Lets a caller already holding a Retrofit obtain the service without creating the factory.
  public static CyvafenPaymentsService providePaymentsService(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentsService(retrofit));
  }
}
