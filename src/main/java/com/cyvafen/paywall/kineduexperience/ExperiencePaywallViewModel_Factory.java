/*
 * Builds ExperiencePaywallViewModel instances for Dagger from eleven providers. They cover the
 * experience object, an IO coroutine dispatcher, the SKU-loading, purchase-flow and
 * purchase-update interactors, the baby and user prefs, the event logger, the billing helper, a
 * CompositeDisposable and a scheduler provider. The constructor and create only store the
 * providers, and nothing is resolved until get pulls one value from every provider and passes them
 * to newInstance. The argument order is fixed by newInstance, so adding a dependency means
 * updating the fields, both constructor signatures, get and newInstance together.
 */
package com.cyvafen.paywall.kineduexperience;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.billing.BillingHelper;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.experience.CyvafenExperience;
import com.cyvafen.interactorsandroid.premiumprocess.LoadSkuDetailsInteractor;
import com.cyvafen.interactorsandroid.premiumprocess.ObservePurchaseUpdatesInteractor;
import com.cyvafen.interactorsandroid.premiumprocess.PurchaseFlowInteractor;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ExperiencePaywallViewModel_Factory implements Factory<ExperiencePaywallViewModel> {
  // Each field holds a provider, not a value, so every get call may receive a new or a shared
  // instance, depending on how that provider is bound.
  private final Provider<CyvafenExperience> cyvafenExperienceProvider;

  // This is passed to the ViewModel as ioDispatcher, and which dispatcher actually arrives depends
  // on the binding behind this provider.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<LoadSkuDetailsInteractor> loadSkuDetailsInteractorProvider;

  private final Provider<PurchaseFlowInteractor> purchaseFlowInteractorProvider;

  private final Provider<ObservePurchaseUpdatesInteractor> observePurchaseUpdatesInteractorProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<BillingHelper> billingHelperProvider;

  // ExperiencePaywallFragment also has an injected CompositeDisposable field; whether the fragment
  // and this ViewModel get the same instance depends on the provider's scope.
  private final Provider<CompositeDisposable> disposablesProvider;

  // The field is named schedulerProvider and itself supplies a SchedulerProvider, so
  // schedulerProvider.get() in get returns the SchedulerProvider object the ViewModel receives.
  private final Provider<SchedulerProvider> schedulerProvider;

  public ExperiencePaywallViewModel_Factory(
      Provider<CyvafenExperience> cyvafenExperienceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LoadSkuDetailsInteractor> loadSkuDetailsInteractorProvider,
      Provider<PurchaseFlowInteractor> purchaseFlowInteractorProvider,
      Provider<ObservePurchaseUpdatesInteractor> observePurchaseUpdatesInteractorProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IEventLogger> eventLoggerProvider, Provider<BillingHelper> billingHelperProvider,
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
    this.disposablesProvider = disposablesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ExperiencePaywallViewModel get() {
    // The providers are queried left to right in constructor order; if one throws, the later ones
    // are never called and no ViewModel is built.
    return newInstance(cyvafenExperienceProvider.get(), ioDispatcherProvider.get(), loadSkuDetailsInteractorProvider.get(), purchaseFlowInteractorProvider.get(), observePurchaseUpdatesInteractorProvider.get(), babyPrefsProvider.get(), userPrefsV2Provider.get(), eventLoggerProvider.get(), billingHelperProvider.get(), disposablesProvider.get(), schedulerProvider.get());
  }

  // Performs no null checks on the providers, so a null provider is stored and only fails later,
  // inside get.
  public static ExperiencePaywallViewModel_Factory create(
      Provider<CyvafenExperience> cyvafenExperienceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LoadSkuDetailsInteractor> loadSkuDetailsInteractorProvider,
      Provider<PurchaseFlowInteractor> purchaseFlowInteractorProvider,
      Provider<ObservePurchaseUpdatesInteractor> observePurchaseUpdatesInteractorProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IEventLogger> eventLoggerProvider, Provider<BillingHelper> billingHelperProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ExperiencePaywallViewModel_Factory(cyvafenExperienceProvider, ioDispatcherProvider, loadSkuDetailsInteractorProvider, purchaseFlowInteractorProvider, observePurchaseUpdatesInteractorProvider, babyPrefsProvider, userPrefsV2Provider, eventLoggerProvider, billingHelperProvider, disposablesProvider, schedulerProvider);
  }

  // Calls the constructor directly, so a caller holding concrete values for all eleven
  // dependencies can build the ViewModel without any providers.
  public static ExperiencePaywallViewModel newInstance(CyvafenExperience cyvafenExperience,
      CoroutineDispatcher ioDispatcher, LoadSkuDetailsInteractor loadSkuDetailsInteractor,
      PurchaseFlowInteractor purchaseFlowInteractor,
      ObservePurchaseUpdatesInteractor observePurchaseUpdatesInteractor, IBabyPrefs babyPrefs,
      IUserPrefsV2 userPrefsV2, IEventLogger eventLogger, BillingHelper billingHelper,
      CompositeDisposable disposables, SchedulerProvider schedulerProvider) {
    return new ExperiencePaywallViewModel(cyvafenExperience, ioDispatcher, loadSkuDetailsInteractor, purchaseFlowInteractor, observePurchaseUpdatesInteractor, babyPrefs, userPrefsV2, eventLogger, billingHelper, disposables, schedulerProvider);
  }
}
