/*
 * Supplies CalendarV2Service by fetching a Retrofit from retrofitProvider and handing it to
 * ClassroomsApiModule.provideCalendarV2Service. The factory stores nothing, so each get() resolves
 * Retrofit and invokes the module method again; the Retrofit used is whichever one the provider
 * passed to create returns.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.classrooms.api.CalendarV2Service;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ClassroomsApiModule_ProvideCalendarV2ServiceFactory implements Provider<CalendarV2Service> {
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

  public static ClassroomsApiModule_ProvideCalendarV2ServiceFactory create(
      ClassroomsApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ClassroomsApiModule_ProvideCalendarV2ServiceFactory(module, retrofitProvider);
  }

  public static CalendarV2Service provideCalendarV2Service(ClassroomsApiModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarV2Service(retrofit));
  }
}
