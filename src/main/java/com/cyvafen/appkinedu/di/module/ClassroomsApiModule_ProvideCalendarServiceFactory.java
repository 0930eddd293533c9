/*
 * Supplies the classrooms CalendarService by taking a Retrofit from retrofitProvider and passing
 * it to ClassroomsApiModule.provideCalendarService. Which Retrofit arrives depends on the provider
 * given to create; this class keeps no instance, so each get() fetches Retrofit and calls the
 * module again.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.classrooms.api.CalendarService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ClassroomsApiModule_ProvideCalendarServiceFactory implements Provider<CalendarService> {
  private final ClassroomsApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ClassroomsApiModule_ProvideCalendarServiceFactory(ClassroomsApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CalendarService get() {
    return provideCalendarService(module, retrofitProvider.get());
  }

  public static ClassroomsApiModule_ProvideCalendarServiceFactory create(ClassroomsApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ClassroomsApiModule_ProvideCalendarServiceFactory(module, retrofitProvider);
  }

  public static CalendarService provideCalendarService(ClassroomsApiModule instance,
      Retrofit retrofit) {
    // A null service from the module becomes a NullPointerException here rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarService(retrofit));
  }
}
