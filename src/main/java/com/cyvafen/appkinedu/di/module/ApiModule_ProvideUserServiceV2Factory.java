/*
 * Supplies a UserServiceV2 via ApiModule.provideUserServiceV2, passing the Retrofit that
 * retrofitProvider returns at call time. A null result throws NullPointerException.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.api.UserServiceV2;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApiModule_ProvideUserServiceV2Factory implements Provider {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUserServiceV2Factory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserServiceV2 get() {
    return provideUserServiceV2(module, retrofitProvider.get());
  }

  // Distinct from ApplicationModule's provideUserServiceV2, which takes a client and a Gson and
  // returns a Retrofit rather than this service type.
  public static UserServiceV2 provideUserServiceV2(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserServiceV2(retrofit));
  }
}
