/*
 * Builds MasterClassPagingSource objects from an IUserPrefsV2 provider and a CatalogServiceV4
 * provider. The providers are stored at construction. Each get call draws one value from each
 * provider and passes them to newInstance, which runs the paging source constructor.
 */
package com.cyvafen.interactors.catalog.v2.paging;

import com.cyvafen.api.CatalogServiceV4;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MasterClassPagingSource_Factory implements Factory<MasterClassPagingSource> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<CatalogServiceV4> catalogServiceV4Provider;

  public MasterClassPagingSource_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<CatalogServiceV4> catalogServiceV4Provider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.catalogServiceV4Provider = catalogServiceV4Provider;
  }

  @Override
  public MasterClassPagingSource get() {
    // Every call makes a new paging source; whether the two dependencies are shared across calls
    // depends on what the providers return.
    return newInstance(userPrefsV2Provider.get(), catalogServiceV4Provider.get());
  }

  public static MasterClassPagingSource_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<CatalogServiceV4> catalogServiceV4Provider) {
    return new MasterClassPagingSource_Factory(userPrefsV2Provider, catalogServiceV4Provider);
  }

  public static MasterClassPagingSource newInstance(IUserPrefsV2 userPrefsV2,
      CatalogServiceV4 catalogServiceV4) {
    return new MasterClassPagingSource(userPrefsV2, catalogServiceV4);
  }
}
