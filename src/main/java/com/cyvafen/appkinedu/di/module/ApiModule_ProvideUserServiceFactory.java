/*
 * Supplies a UserService. get() hands a Retrofit from retrofitProvider and the stored ApiModule to
 * provideUserService, which returns the module's service or throws NullPointerException on null.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.api.UserService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApiModule_ProvideUserServiceFactory implements Provider {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUserServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService get() {
    // Each call repeats both the provider lookup and the module call.
    return provideUserService(module, retrofitProvider.get());
  }

  public static UserService provideUserService(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserService(retrofit));
  }
}
