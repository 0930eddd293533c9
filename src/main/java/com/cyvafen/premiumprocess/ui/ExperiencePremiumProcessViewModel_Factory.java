/*
 * Builds ExperiencePremiumProcessViewModel instances for dagger from thirteen dependency
 * providers. The constructor, or the static create, only stores the providers; nothing is resolved
 * until get runs. get pulls one value from each provider in constructor-parameter order and passes
 * them all to newInstance. newInstance is the only place that calls the view-model constructor, so
 * a change to that constructor's parameters has to be matched in the fields, both factory
 * signatures, get and newInstance together. Whether two view models share a dependency depends on
 * how each provider is scoped, not on this class.
 */
package com.cyvafen.premiumprocess.ui;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.billing.BillingHelper;
import com.cyvafen.billing.BillingRestoreHelper;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.experience.CyvafenExperience;
import com.cyvafen.interactorsandroid.premiumprocess.LoadSkuDetailsInteractor;
import com.cyvafen.interactorsandroid.premiumprocess.ObservePurchaseUpdatesInteractor;
import com.cyvafen.interactorsandroid.premiumprocess.PurchaseFlowInteractor;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilitiesandroid.NetworkUtils;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Silences unchecked and raw-type warnings for the class; it has no effect at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExperiencePremiumProcessViewModel_Factory implements Factory<ExperiencePremiumProcessViewModel> {
  // Each field holds a Provider rather than a value, so the dependency is looked up on every get
  // call and can differ between calls.
  private final Provider<CyvafenExperience> cyvafenExperienceProvider;

  // Dispatcher provider named for IO; it and the RxJava disposables and scheduler providers
  // further down are all handed to the same view model.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<LoadSkuDetailsInteractor> loadSkuDetailsInteractorProvider;

  private final Provider<PurchaseFlowInteractor> purchaseFlowInteractorProvider;

  private final Provider<ObservePurchaseUpdatesInteractor> observePurchaseUpdatesInteractorProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<BillingHelper> billingHelperProvider;

  private final Provider<BillingRestoreHelper> billingRestoreHelperProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  // Unlike the other fields, this name has no Provider suffix, yet it still holds a Provider of
  // SchedulerProvider, and get calls get on it like the rest.
  private final Provider<SchedulerProvider> schedulerProvider;

  // Stores the providers without calling them, so building the factory never creates any
  // dependency; a null provider is accepted here and fails only when get runs.
  public ExperiencePremiumProcessViewModel_Factory(
      Provider<CyvafenExperience> cyvafenExperienceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LoadSkuDetailsInteractor> loadSkuDetailsInteractorProvider,
      Provider<PurchaseFlowInteractor> purchaseFlowInteractorProvider,
      Provider<ObservePurchaseUpdatesInteractor> observePurchaseUpdatesInteractorProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IEventLogger> eventLoggerProvider, Provider<BillingHelper> billingHelperProvider,
      Provider<BillingRestoreHelper> billingRestoreHelperProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.cyvafenExperienceProvider = cyvafenExperienceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.loadSkuDetailsInteractorProvider = loadSkuDetailsInteractorProvider;
    this.purchaseFlowInteractorProvider = purchaseFlowInteractorProvider;
    this.observePurchaseUpdatesInteractorProvider = observePurchaseUpdatesInteractorProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.billingHelperProvider = billingHelperProvider;
    this.billingRestoreHelperProvider = billingRestoreHelperProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ExperiencePremiumProcessViewModel get() {
    // Each call produces a new view model and calls get once on each of the thirteen providers,
    // left to right. If one provider throws, the ones after it are never reached and no view model
    // is built.
    return newInstance(cyvafenExperienceProvider.get(), ioDispatcherProvider.get(), loadSkuDetailsInteractorProvider.get(), purchaseFlowInteractorProvider.get(), observePurchaseUpdatesInteractorProvider.get(), babyPrefsProvider.get(), userPrefsV2Provider.get(), eventLoggerProvider.get(), billingHelperProvider.get(), billingRestoreHelperProvider.get(), networkUtilsProvider.get(), disposablesProvider.get(), schedulerProvider.get());
  }

  // Static counterpart of the constructor with the same parameter order, so callers can build the
  // factory without naming the constructor.
  public static ExperiencePremiumProcessViewModel_Factory create(
      Provider<CyvafenExperience> cyvafenExperienceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LoadSkuDetailsInteractor> loadSkuDetailsInteractorProvider,
      Provider<PurchaseFlowInteractor> purchaseFlowInteractorProvider,
      Provider<ObservePurchaseUpdatesInteractor> observePurchaseUpdatesInteractorProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IEventLogger> eventLoggerProvider, Provider<BillingHelper> billingHelperProvider,
      Provider<BillingRestoreHelper> billingRestoreHelperProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ExperiencePremiumProcessViewModel_Factory(cyvafenExperienceProvider, ioDispatcherProvider, loadSkuDetailsInteractorProvider, purchaseFlowInteractorProvider, observePurchaseUpdatesInteractorProvider, babyPrefsProvider, userPrefsV2Provider, eventLoggerProvider, billingHelperProvider, billingRestoreHelperProvider, networkUtilsProvider, disposablesProvider, schedulerProvider);
  }

  // Builds a view model from values that are already resolved, skipping the providers; get
  // delegates here, so callers holding ready values can use it directly.
  public static ExperiencePremiumProcessViewModel newInstance(CyvafenExperience cyvafenExperience,
      CoroutineDispatcher ioDispatcher, LoadSkuDetailsInteractor loadSkuDetailsInteractor,
      PurchaseFlowInteractor purchaseFlowInteractor,
      ObservePurchaseUpdatesInteractor observePurchaseUpdatesInteractor, IBabyPrefs babyPrefs,
      IUserPrefsV2 userPrefsV2, IEventLogger eventLogger, BillingHelper billingHelper,
      BillingRestoreHelper billingRestoreHelper, NetworkUtils networkUtils,
      CompositeDisposable disposables, SchedulerProvider schedulerProvider) {
    // Passes every argument through unchanged and in parameter order; no null checks happen here.
    return new ExperiencePremiumProcessViewModel(cyvafenExperience, ioDispatcher, loadSkuDetailsInteractor, purchaseFlowInteractor, observePurchaseUpdatesInteractor, babyPrefs, userPrefsV2, eventLogger, billingHelper, billingRestoreHelper, networkUtils, disposables, schedulerProvider);
  }
}
