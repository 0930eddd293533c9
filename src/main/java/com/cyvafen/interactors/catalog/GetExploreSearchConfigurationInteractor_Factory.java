/*
 * Supplies GetExploreSearchConfigurationInteractor from the catalog service and user prefs. Here
 * the service comes first, unlike the other catalog factories in this package. get() fetches both
 * providers and delegates to newInstance.
 */
package com.cyvafen.interactors.catalog;

import com.cyvafen.api.CatalogService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetExploreSearchConfigurationInteractor_Factory implements Factory<GetExploreSearchConfigurationInteractor> {
  private final Provider<CatalogService> serviceProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  public GetExploreSearchConfigurationInteractor_Factory(Provider<CatalogService> serviceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider) {
    this.serviceProvider = serviceProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
  }

  @Override
  public GetExploreSearchConfigurationInteractor get() {
    // The service provider is called before the prefs provider. A failure in the second provider
    // still leaves the first one already called.
    return newInstance(serviceProvider.get(), userPrefsV2Provider.get());
  }

  public static GetExploreSearchConfigurationInteractor_Factory create(
      Provider<CatalogService> serviceProvider, Provider<IUserPrefsV2> userPrefsV2Provider) {
    return new GetExploreSearchConfigurationInteractor_Factory(serviceProvider, userPrefsV2Provider);
  }

  /**
   * Takes ready values, so the interactor can be built without providers. The argument order must
   * follow the constructor: service, then prefs.
   */
  public static GetExploreSearchConfigurationInteractor newInstance(CatalogService service,
      IUserPrefsV2 userPrefsV2) {
    return new GetExploreSearchConfigurationInteractor(service, userPrefsV2);
  }
}
