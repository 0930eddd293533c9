package com.cyvafen.catalog.v2.masterclasses;

import com.cyvafen.interactors.baby.SpendLifeInteractor;
import com.cyvafen.interactors.catalog.v2.GetMasterClassDetailInteractor;
import com.cyvafen.interactors.catalog.v2.SendMasterClassFeedbackInteractor;
import com.cyvafen.interactors.catalog.v2.paging.MasterClassPagingSource;
import com.cyvafen.vidas.IVidasStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a MasterClassRepository from five providers. Each get() asks every provider again, so a
 * new repository comes back per call.
 */
public final class MasterClassRepository_Factory implements Factory<MasterClassRepository> {
  private final Provider<GetMasterClassDetailInteractor> getMasterDetailInteractorProvider;

  private final Provider<SendMasterClassFeedbackInteractor> sendMasterClassInteractorProvider;

  private final Provider<MasterClassPagingSource> masterClassPagingSourceProvider;

  private final Provider<SpendLifeInteractor> spendLifeInteractorProvider;

  private final Provider<IVidasStore> vidasStoreProvider;

  /**
   * Providers are only stored here, not called, so dependencies are resolved when get() runs, not
   * when the factory is built.
   */
  public MasterClassRepository_Factory(
      Provider<GetMasterClassDetailInteractor> getMasterDetailInteractorProvider,
      Provider<SendMasterClassFeedbackInteractor> sendMasterClassInteractorProvider,
      Provider<MasterClassPagingSource> masterClassPagingSourceProvider,
      Provider<SpendLifeInteractor> spendLifeInteractorProvider,
      Provider<IVidasStore> vidasStoreProvider) {
    this.getMasterDetailInteractorProvider = getMasterDetailInteractorProvider;
    this.sendMasterClassInteractorProvider = sendMasterClassInteractorProvider;
    this.masterClassPagingSourceProvider = masterClassPagingSourceProvider;
    this.spendLifeInteractorProvider = spendLifeInteractorProvider;
    this.vidasStoreProvider = vidasStoreProvider;
  }

  @Override
  public MasterClassRepository get() {
    // Providers are called left to right, in constructor order. If one throws, no repository is
    // created.
    return newInstance(getMasterDetailInteractorProvider.get(), sendMasterClassInteractorProvider.get(), masterClassPagingSourceProvider.get(), spendLifeInteractorProvider.get(), vidasStoreProvider.get());
  }

  public static MasterClassRepository_Factory create(
      Provider<GetMasterClassDetailInteractor> getMasterDetailInteractorProvider,
      Provider<SendMasterClassFeedbackInteractor> sendMasterClassInteractorProvider,
      Provider<MasterClassPagingSource> masterClassPagingSourceProvider,
      Provider<SpendLifeInteractor> spendLifeInteractorProvider,
      Provider<IVidasStore> vidasStoreProvider) {
    return new MasterClassRepository_Factory(getMasterDetailInteractorProvider, sendMasterClassInteractorProvider, masterClassPagingSourceProvider, spendLifeInteractorProvider, vidasStoreProvider);
  }

  /**
   * Argument order must match the MasterClassRepository constructor exactly. This is also the path
   * for building one with hand-picked instances.
   */
  public static MasterClassRepository newInstance(
      GetMasterClassDetailInteractor getMasterDetailInteractor,
      SendMasterClassFeedbackInteractor sendMasterClassInteractor,
      MasterClassPagingSource masterClassPagingSource, SpendLifeInteractor spendLifeInteractor,
      IVidasStore vidasStore) {
    return new MasterClassRepository(getMasterDetailInteractor, sendMasterClassInteractor, masterClassPagingSource, spendLifeInteractor, vidasStore);
  }
}
