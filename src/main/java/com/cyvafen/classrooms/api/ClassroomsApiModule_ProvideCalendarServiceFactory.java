/*
 * Supplies a CalendarService to Dagger by having ClassroomsApiModule build it from a Retrofit
 * instance. get() pulls a Retrofit from its provider on every call and hands it to the static
 * provideCalendarService, which can also be called directly without a factory object.
 */
package com.cyvafen.classrooms.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ClassroomsApiModule_ProvideCalendarServiceFactory implements Factory<CalendarService> {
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

  public static CalendarService provideCalendarService(ClassroomsApiModule module,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null service never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.provideCalendarService(retrofit));
  }
}
