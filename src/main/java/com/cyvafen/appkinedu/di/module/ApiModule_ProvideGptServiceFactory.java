/*
 * Supplies a GPTService by calling ApiModule.provideGptService with the Retrofit from
 * retrofitProvider, throwing NullPointerException if the module returns null.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.api.GPTService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApiModule_ProvideGptServiceFactory implements Provider {
  private final ApiModule module;

  // The binding that creates this factory decides which Retrofit is injected here; the factory
  // itself does not choose.
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideGptServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GPTService get() {
    // Each call fetches the Retrofit again rather than reusing one.
    return provideGptService(module, retrofitProvider.get());
  }

  public static GPTService provideGptService(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideGptService(retrofit));
  }
}
