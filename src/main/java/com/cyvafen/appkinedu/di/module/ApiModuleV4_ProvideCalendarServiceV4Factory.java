/*
 * Supplies CalendarServiceV4 by fetching a Retrofit from retrofitProvider and passing it to
 * ApiModuleV4.provideCalendarServiceV4. Nothing is cached in this class, so every get() resolves
 * Retrofit and invokes the module method anew.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.api.ApiModuleV4;
import com.cyvafen.api.CalendarServiceV4;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModuleV4_ProvideCalendarServiceV4Factory implements Provider<CalendarServiceV4> {
  private final ApiModuleV4 module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModuleV4_ProvideCalendarServiceV4Factory(ApiModuleV4 module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CalendarServiceV4 get() {
    return provideCalendarServiceV4(module, retrofitProvider.get());
  }

  public static ApiModuleV4_ProvideCalendarServiceV4Factory create(ApiModuleV4 module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModuleV4_ProvideCalendarServiceV4Factory(module, retrofitProvider);
  }

  /**
   * Static, so code that already holds a Retrofit can get the service without a Provider. A null
   * result from the module becomes a NullPointerException here.
   */
  public static CalendarServiceV4 provideCalendarServiceV4(ApiModuleV4 instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarServiceV4(retrofit));
  }
}
