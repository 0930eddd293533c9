/*
 * Supplies a CalendarV2Service to Dagger through ClassroomsApiModule, building it from a Retrofit
 * instance. The instance get() fetches the Retrofit from its provider on each call and passes it
 * to the static provideCalendarV2Service, which also works on its own.
 */
package com.cyvafen.classrooms.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ClassroomsApiModule_ProvideCalendarV2ServiceFactory implements Factory<CalendarV2Service> {
  private final ClassroomsApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ClassroomsApiModule_ProvideCalendarV2ServiceFactory(ClassroomsApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CalendarV2Service get() {
    return provideCalendarV2Service(module, retrofitProvider.get());
  }

  public static ClassroomsApiModule_ProvideCalendarV2ServiceFactory create(ClassroomsApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ClassroomsApiModule_ProvideCalendarV2ServiceFactory(module, retrofitProvider);
  }

  public static CalendarV2Service provideCalendarV2Service(ClassroomsApiModule module,
      Retrofit retrofit) {
    // A null result from the module method is turned into a NullPointerException here, rather than
    // being handed on to whatever asked for the service.
    return Preconditions.checkNotNullFromProvides(module.provideCalendarV2Service(retrofit));
  }
}
