/*
 * Supplies a CalendarWidgetServiceV3. get() reads the current Retrofit from retrofitProvider and
 * forwards it, with the stored ApiModule, to the static provideCalendarWidgetServiceV3. That
 * method returns the module's result or throws NullPointerException when the result is null.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.api.CalendarWidgetServiceV3;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApiModule_ProvideCalendarWidgetServiceV3Factory implements Provider {
  // Module whose provideCalendarWidgetServiceV3 method builds the service; it is held for the
  // factory's lifetime.
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideCalendarWidgetServiceV3Factory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CalendarWidgetServiceV3 get() {
    return provideCalendarWidgetServiceV3(module, retrofitProvider.get());
  }

  // Can be called without a factory instance when a Retrofit is already at hand.
  public static CalendarWidgetServiceV3 provideCalendarWidgetServiceV3(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarWidgetServiceV3(retrofit));
  }
}
