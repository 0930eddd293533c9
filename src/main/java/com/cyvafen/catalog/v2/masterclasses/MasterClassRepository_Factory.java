/*
 * Adapts twelve dependency providers into a Dagger Factory for MasterClassRepository. The
 * constructor or the static create() stores the providers. get() resolves eleven of them and hands
 * the values, plus the paging-source Provider itself, to newInstance(), which calls the repository
 * constructor. newInstance() can also be called directly with ready-made dependencies, skipping
 * the providers. Between calls the factory keeps nothing but the stored providers.
 */
package com.cyvafen.catalog.v2.masterclasses;

import com.cyvafen.interactors.baby.SpendLifeInteractor;
import com.cyvafen.interactors.catalog.v2.GetMasterClassDetailInteractor;
import com.cyvafen.interactors.catalog.v2.MasterClassViewDataSource;
import com.cyvafen.interactors.catalog.v2.SendMasterClassFeedbackInteractor;
import com.cyvafen.interactors.catalog.v2.paging.MasterClassPagingSource;
import com.cyvafen.interactors.masterClassLesson.FavMCLDataSource;
import com.cyvafen.interactors.masterClassLesson.MasterClassDetailDataSource;
import com.cyvafen.interactors.masterClassLesson.RateMLCDataSource;
import com.cyvafen.interactors.masterClassLesson.SubcategoryCarouselDataSource;
import com.cyvafen.interactors.masterClassLesson.UnFavMCLDataSource;
import com.cyvafen.interactors.myFamily.GetSavedContentDataSource;
import com.cyvafen.vidas.IVidasStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a MasterClassRepository from twelve providers. Each get() asks every provider again, so a
 * new repository comes back per call; the paging source's provider is passed on, for a new source
 * per pager.
 */
public final class MasterClassRepository_Factory implements Factory<MasterClassRepository> {
  /**
   * Each provider below is asked again on every get(), and nothing it returns is cached in this
   * factory, so sharing between repositories depends only on how each provider is bound.
   */
  private final Provider<GetMasterClassDetailInteractor> getMasterDetailInteractorProvider;

  private final Provider<SendMasterClassFeedbackInteractor> sendMasterClassInteractorProvider;

  /**
   * This provider is kept as a Provider and is never resolved in this factory. get() forwards the
   * object itself, so the repository decides when and how often to ask it for a
   * MasterClassPagingSource.
   */
  private final Provider<MasterClassPagingSource> masterClassPagingSourceProvider;

  private final Provider<SpendLifeInteractor> spendLifeInteractorProvider;

  private final Provider<MasterClassViewDataSource> masterClassViewDataSourceProvider;

  private final Provider<FavMCLDataSource> favMCLDataSourceProvider;

  private final Provider<UnFavMCLDataSource> unFavMCLDataSourceProvider;

  private final Provider<RateMLCDataSource> rateMLCDataSourceProvider;

  private final Provider<MasterClassDetailDataSource> masterClassDetailDataSourceProvider;

  private final Provider<GetSavedContentDataSource> getSavedContentDataSourceProvider;

  private final Provider<SubcategoryCarouselDataSource> subcategoryCarouselDataSourceProvider;

  private final Provider<IVidasStore> vidasStoreProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created while the
   * factory is built. A null provider is not rejected here and fails only when get() dereferences
   * it.
   */
  public MasterClassRepository_Factory(
      Provider<GetMasterClassDetailInteractor> getMasterDetailInteractorProvider,
      Provider<SendMasterClassFeedbackInteractor> sendMasterClassInteractorProvider,
      Provider<MasterClassPagingSource> masterClassPagingSourceProvider,
      Provider<SpendLifeInteractor> spendLifeInteractorProvider,
      Provider<MasterClassViewDataSource> masterClassViewDataSourceProvider,
      Provider<FavMCLDataSource> favMCLDataSourceProvider,
      Provider<UnFavMCLDataSource> unFavMCLDataSourceProvider,
      Provider<RateMLCDataSource> rateMLCDataSourceProvider,
      Provider<MasterClassDetailDataSource> masterClassDetailDataSourceProvider,
      Provider<GetSavedContentDataSource> getSavedContentDataSourceProvider,
      Provider<SubcategoryCarouselDataSource> subcategoryCarouselDataSourceProvider,
      Provider<IVidasStore> vidasStoreProvider) {
    this.getMasterDetailInteractorProvider = getMasterDetailInteractorProvider;
    this.sendMasterClassInteractorProvider = sendMasterClassInteractorProvider;
    this.masterClassPagingSourceProvider = masterClassPagingSourceProvider;
    this.spendLifeInteractorProvider = spendLifeInteractorProvider;
    this.masterClassViewDataSourceProvider = masterClassViewDataSourceProvider;
    this.favMCLDataSourceProvider = favMCLDataSourceProvider;
    this.unFavMCLDataSourceProvider = unFavMCLDataSourceProvider;
    this.rateMLCDataSourceProvider = rateMLCDataSourceProvider;
    this.masterClassDetailDataSourceProvider = masterClassDetailDataSourceProvider;
    this.getSavedContentDataSourceProvider = getSavedContentDataSourceProvider;
    this.subcategoryCarouselDataSourceProvider = subcategoryCarouselDataSourceProvider;
    this.vidasStoreProvider = vidasStoreProvider;
  }

  @Override
  public MasterClassRepository get() {
    // Java evaluates the arguments left to right, so the providers are asked in constructor order,
    // skipping the paging-source one. If a provider throws, the later ones are never asked and no
    // repository is built.
    return newInstance(getMasterDetailInteractorProvider.get(), sendMasterClassInteractorProvider.get(), masterClassPagingSourceProvider, spendLifeInteractorProvider.get(), masterClassViewDataSourceProvider.get(), favMCLDataSourceProvider.get(), unFavMCLDataSourceProvider.get(), rateMLCDataSourceProvider.get(), masterClassDetailDataSourceProvider.get(), getSavedContentDataSourceProvider.get(), subcategoryCarouselDataSourceProvider.get(), vidasStoreProvider.get());
  }

  /**
   * Works the same as the constructor and returns a separate factory on each call.
   * FeedbackEventBus_Factory.create() differs by handing back one shared instance.
   */
  public static MasterClassRepository_Factory create(
      Provider<GetMasterClassDetailInteractor> getMasterDetailInteractorProvider,
      Provider<SendMasterClassFeedbackInteractor> sendMasterClassInteractorProvider,
      Provider<MasterClassPagingSource> masterClassPagingSourceProvider,
      Provider<SpendLifeInteractor> spendLifeInteractorProvider,
      Provider<MasterClassViewDataSource> masterClassViewDataSourceProvider,
      Provider<FavMCLDataSource> favMCLDataSourceProvider,
      Provider<UnFavMCLDataSource> unFavMCLDataSourceProvider,
      Provider<RateMLCDataSource> rateMLCDataSourceProvider,
      Provider<MasterClassDetailDataSource> masterClassDetailDataSourceProvider,
      Provider<GetSavedContentDataSource> getSavedContentDataSourceProvider,
      Provider<SubcategoryCarouselDataSource> subcategoryCarouselDataSourceProvider,
      Provider<IVidasStore> vidasStoreProvider) {
    return new MasterClassRepository_Factory(getMasterDetailInteractorProvider, sendMasterClassInteractorProvider, masterClassPagingSourceProvider, spendLifeInteractorProvider, masterClassViewDataSourceProvider, favMCLDataSourceProvider, unFavMCLDataSourceProvider, rateMLCDataSourceProvider, masterClassDetailDataSourceProvider, getSavedContentDataSourceProvider, subcategoryCarouselDataSourceProvider, vidasStoreProvider);
  }

  /**
   * Takes dependencies that are already resolved. The paging source is the one exception and stays
   * a Provider, because that is the type the repository constructor takes in that position.
   */
  public static MasterClassRepository newInstance(
      GetMasterClassDetailInteractor getMasterDetailInteractor,
      SendMasterClassFeedbackInteractor sendMasterClassInteractor,
      Provider<MasterClassPagingSource> masterClassPagingSource, SpendLifeInteractor spendLifeInteractor,
      MasterClassViewDataSource masterClassViewDataSource,
      FavMCLDataSource favMCLDataSource,
      UnFavMCLDataSource unFavMCLDataSource,
      RateMLCDataSource rateMLCDataSource,
      MasterClassDetailDataSource masterClassDetailDataSource,
      GetSavedContentDataSource getSavedContentDataSource,
      SubcategoryCarouselDataSource subcategoryCarouselDataSource,
      IVidasStore vidasStore) {
    // This is the only call to the repository constructor in this file. A change to that
    // constructor's parameters must be matched here, in the newInstance() signature, in get(), and
    // in create() and the factory constructor.
    return new MasterClassRepository(getMasterDetailInteractor, sendMasterClassInteractor, masterClassPagingSource, spendLifeInteractor, masterClassViewDataSource, favMCLDataSource, unFavMCLDataSource, rateMLCDataSource, masterClassDetailDataSource, getSavedContentDataSource, subcategoryCarouselDataSource, vidasStore);
  }
}
