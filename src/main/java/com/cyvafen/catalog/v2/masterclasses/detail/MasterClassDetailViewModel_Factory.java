/*
 * Turns ten providers into MasterClassDetailViewModel instances for Dagger. The constructor and
 * create() only store the providers. get() resolves them and passes the values to newInstance(),
 * the single place in this file that calls the view model constructor. Two of the providers have
 * the same type, CoroutineDispatcher, so only their position separates the io dispatcher from the
 * main one.
 */
package com.cyvafen.catalog.v2.masterclasses.detail;

import com.cyvafen.catalog.v2.masterclasses.MasterClassRepository;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.premiumprocess.InAppPurchaseEventBus;
import com.cyvafen.utilitiesandroid.filedownloader.PdfFileDownloader;
import com.cyvafen.utilitiesandroid.leanplum.factories.LeanPlumLivesBannerFactory;
import com.cyvafen.vidas.IVidasStore;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Each get() builds a fresh view model and pulls all ten dependencies at that moment, in
 * constructor order.
 */
public final class MasterClassDetailViewModel_Factory implements Factory<MasterClassDetailViewModel> {
  private final Provider<MasterClassRepository> masterClassRepositoryProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  /**
   * Its value fills the fourth constructor argument, and the fifth has the same type. Swapping
   * this provider with mainDispatcherProvider therefore still compiles but gives the view model
   * each dispatcher in the other's role.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<IVidasStore> vidasStoreProvider;

  /**
   * The CompositeDisposable from this provider goes straight to the view model. Whether each view
   * model gets its own container or shares one depends on the provider's binding.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<PdfFileDownloader> pdfFileDownloaderProvider;

  private final Provider<LeanPlumLivesBannerFactory> leanPlumLivesBannerFactoryProvider;

  private final Provider<InAppPurchaseEventBus> inAppPurchaseEventBusProvider;

  /**
   * Stores the providers without resolving them, so no repository, downloader or event bus exists
   * until the first get(). A null provider goes unnoticed here and fails only when get()
   * dereferences it.
   */
  public MasterClassDetailViewModel_Factory(
      Provider<MasterClassRepository> masterClassRepositoryProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<IVidasStore> vidasStoreProvider, Provider<CompositeDisposable> disposablesProvider,
      Provider<PdfFileDownloader> pdfFileDownloaderProvider,
      Provider<LeanPlumLivesBannerFactory> leanPlumLivesBannerFactoryProvider,
      Provider<InAppPurchaseEventBus> inAppPurchaseEventBusProvider) {
    this.masterClassRepositoryProvider = masterClassRepositoryProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.vidasStoreProvider = vidasStoreProvider;
    this.disposablesProvider = disposablesProvider;
    this.pdfFileDownloaderProvider = pdfFileDownloaderProvider;
    this.leanPlumLivesBannerFactoryProvider = leanPlumLivesBannerFactoryProvider;
    this.inAppPurchaseEventBusProvider = inAppPurchaseEventBusProvider;
  }

  @Override
  public MasterClassDetailViewModel get() {
    // A provider that throws stops the call before any later provider is asked and before a view
    // model exists. No partly built view model can come out of this method.
    return newInstance(masterClassRepositoryProvider.get(), userExperienceHelperProvider.get(), userPrefsProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get(), vidasStoreProvider.get(), disposablesProvider.get(), pdfFileDownloaderProvider.get(), leanPlumLivesBannerFactoryProvider.get(), inAppPurchaseEventBusProvider.get());
  }

  /**
   * Equivalent to the constructor. Each call returns a separate factory that holds the given
   * providers.
   */
  public static MasterClassDetailViewModel_Factory create(
      Provider<MasterClassRepository> masterClassRepositoryProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<IVidasStore> vidasStoreProvider, Provider<CompositeDisposable> disposablesProvider,
      Provider<PdfFileDownloader> pdfFileDownloaderProvider,
      Provider<LeanPlumLivesBannerFactory> leanPlumLivesBannerFactoryProvider,
      Provider<InAppPurchaseEventBus> inAppPurchaseEventBusProvider) {
    return new MasterClassDetailViewModel_Factory(masterClassRepositoryProvider, userExperienceHelperProvider, userPrefsProvider, ioDispatcherProvider, mainDispatcherProvider, vidasStoreProvider, disposablesProvider, pdfFileDownloaderProvider, leanPlumLivesBannerFactoryProvider, inAppPurchaseEventBusProvider);
  }

  /**
   * Skips the providers entirely. The caller must supply resolved objects in the exact constructor
   * order, with ioDispatcher before mainDispatcher.
   */
  public static MasterClassDetailViewModel newInstance(
      MasterClassRepository masterClassRepository, UserExperienceHelper userExperienceHelper,
      IUserPrefsV2 userPrefs, CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher,
      IVidasStore vidasStore, CompositeDisposable disposables,
      PdfFileDownloader pdfFileDownloader,
      LeanPlumLivesBannerFactory leanPlumLivesBannerFactory,
      InAppPurchaseEventBus inAppPurchaseEventBus) {
    return new MasterClassDetailViewModel(masterClassRepository, userExperienceHelper, userPrefs, ioDispatcher, mainDispatcher, vidasStore, disposables, pdfFileDownloader, leanPlumLivesBannerFactory, inAppPurchaseEventBus);
  }
}
