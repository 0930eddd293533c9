/*
 * Supplies MasterClassesViewModel instances to Dagger. get() resolves the MasterClassRepository
 * provider and passes the result to newInstance(), which calls the view model constructor, so each
 * get() yields a new view model.
 */
package com.cyvafen.catalog.v2.masterclasses;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MasterClassesViewModel_Factory implements Factory<MasterClassesViewModel> {
  private final Provider<MasterClassRepository> masterClassRepositoryProvider;

  public MasterClassesViewModel_Factory(
      Provider<MasterClassRepository> masterClassRepositoryProvider) {
    this.masterClassRepositoryProvider = masterClassRepositoryProvider;
  }

  @Override
  public MasterClassesViewModel get() {
    // The repository is resolved again on each call. Whether two view models share one repository
    // depends on how that provider is bound, not on this factory.
    return newInstance(masterClassRepositoryProvider.get());
  }

  public static MasterClassesViewModel_Factory create(
      Provider<MasterClassRepository> masterClassRepositoryProvider) {
    return new MasterClassesViewModel_Factory(masterClassRepositoryProvider);
  }

  public static MasterClassesViewModel newInstance(MasterClassRepository masterClassRepository) {
    return new MasterClassesViewModel(masterClassRepository);
  }
}
