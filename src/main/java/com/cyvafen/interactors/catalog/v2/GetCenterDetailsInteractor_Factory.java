/*
 * Supplies GetCenterDetailsInteractor objects for Dagger, built from user prefs, baby prefs, a
 * classrooms service and a coroutine dispatcher. Providers are only stored by the constructor and
 * create(). get() resolves all four on each call and forwards them to newInstance(), which invokes
 * the interactor constructor.
 */
package com.cyvafen.interactors.catalog.v2;

import com.cyvafen.api.ClassroomsService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCenterDetailsInteractor_Factory implements Factory<GetCenterDetailsInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  /**
   * Unlike the catalog factories, this one depends on ClassroomsService rather than a catalog
   * service.
   */
  private final Provider<ClassroomsService> serviceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetCenterDetailsInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<ClassroomsService> serviceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.serviceProvider = serviceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetCenterDetailsInteractor get() {
    // Each call resolves the four providers left to right and returns a newly constructed
    // interactor. A provider that throws ends the call before the later providers are asked.
    return newInstance(userPrefsProvider.get(), babyPrefsProvider.get(), serviceProvider.get(), ioDispatcherProvider.get());
  }

  public static GetCenterDetailsInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<ClassroomsService> serviceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetCenterDetailsInteractor_Factory(userPrefsProvider, babyPrefsProvider, serviceProvider, ioDispatcherProvider);
  }

  /**
   * Lets a caller holding concrete values build the interactor without providers. No checks are
   * added, so the values reach the constructor unchanged.
   */
  public static GetCenterDetailsInteractor newInstance(IUserPrefsV2 userPrefsV2,
      IBabyPrefs babyPrefs, ClassroomsService service, CoroutineDispatcher ioDispatcher) {
    return new GetCenterDetailsInteractor(userPrefsV2, babyPrefs, service, ioDispatcher);
  }
}
