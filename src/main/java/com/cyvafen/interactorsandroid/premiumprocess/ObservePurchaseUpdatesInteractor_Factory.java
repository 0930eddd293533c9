/*
 * Supplies ObservePurchaseUpdatesInteractor objects from eleven providers covering the billing
 * client, event logging, several preference stores, scheduling, a payments service and a
 * LoadSkuDetailsInteractor. The constructor and create() only store the providers; get() resolves
 * all eleven on each call and passes them positionally to newInstance, which invokes the
 * interactor's constructor. Because the same eleven-argument order appears in the constructor,
 * create(), get() and newInstance(), any change to the interactor's dependencies has to be made in
 * all four places in matching order.
 */
package com.cyvafen.interactorsandroid.premiumprocess;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.api.CyvafenPaymentsService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IMktPrefs;
import com.cyvafen.data.IPricesPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.rxplaybilling.RxBillingClient;
import com.cyvafen.rxplaybilling.prefs.IBillingPrefs;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObservePurchaseUpdatesInteractor_Factory implements Factory<ObservePurchaseUpdatesInteractor> {
  private final Provider<RxBillingClient> rxBillingClientProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IFamilyPrefs> familyPrefsProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CyvafenPaymentsService> paymentsServiceProvider;

  private final Provider<IPricesPrefs> pricesPrefsProvider;

  private final Provider<IMktPrefs> mktPrefsProvider;

  private final Provider<IBillingPrefs> billingPrefsProvider;

  /**
   * Any Provider of LoadSkuDetailsInteractor fits here, including a
   * LoadSkuDetailsInteractor_Factory; if that factory is passed, every get() below also builds a
   * new LoadSkuDetailsInteractor rather than reusing one.
   */
  private final Provider<LoadSkuDetailsInteractor> loadSkuDetailsInteractorProvider;

  /**
   * Assigns each provider as given with no null checks, so a missing provider goes unnoticed until
   * get() dereferences it.
   */
  public ObservePurchaseUpdatesInteractor_Factory(
      Provider<RxBillingClient> rxBillingClientProvider,
      Provider<IEventLogger> eventLoggerProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IFamilyPrefs> familyPrefsProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CyvafenPaymentsService> paymentsServiceProvider,
      Provider<IPricesPrefs> pricesPrefsProvider, Provider<IMktPrefs> mktPrefsProvider,
      Provider<IBillingPrefs> billingPrefsProvider,
      Provider<LoadSkuDetailsInteractor> loadSkuDetailsInteractorProvider) {
    this.rxBillingClientProvider = rxBillingClientProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.familyPrefsProvider = familyPrefsProvider;
    this.schedulerProvider = schedulerProvider;
    this.paymentsServiceProvider = paymentsServiceProvider;
    this.pricesPrefsProvider = pricesPrefsProvider;
    this.mktPrefsProvider = mktPrefsProvider;
    this.billingPrefsProvider = billingPrefsProvider;
    this.loadSkuDetailsInteractorProvider = loadSkuDetailsInteractorProvider;
  }

  @Override
  public ObservePurchaseUpdatesInteractor get() {
    // Calls every provider's get() in declaration order, from billing client to sku-details
    // interactor; if one provider throws, the ones after it are never queried and no interactor is
    // built.
    return newInstance(rxBillingClientProvider.get(), eventLoggerProvider.get(), babyPrefsProvider.get(), userPrefsV2Provider.get(), familyPrefsProvider.get(), schedulerProvider.get(), paymentsServiceProvider.get(), pricesPrefsProvider.get(), mktPrefsProvider.get(), billingPrefsProvider.get(), loadSkuDetailsInteractorProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eleven providers in the same order.
   */
  public static ObservePurchaseUpdatesInteractor_Factory create(
      Provider<RxBillingClient> rxBillingClientProvider,
      Provider<IEventLogger> eventLoggerProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IFamilyPrefs> familyPrefsProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CyvafenPaymentsService> paymentsServiceProvider,
      Provider<IPricesPrefs> pricesPrefsProvider, Provider<IMktPrefs> mktPrefsProvider,
      Provider<IBillingPrefs> billingPrefsProvider,
      Provider<LoadSkuDetailsInteractor> loadSkuDetailsInteractorProvider) {
    return new ObservePurchaseUpdatesInteractor_Factory(rxBillingClientProvider, eventLoggerProvider, babyPrefsProvider, userPrefsV2Provider, familyPrefsProvider, schedulerProvider, paymentsServiceProvider, pricesPrefsProvider, mktPrefsProvider, billingPrefsProvider, loadSkuDetailsInteractorProvider);
  }

  /**
   * Builds the interactor from already resolved values, so no provider is consulted and the caller
   * must supply all eleven objects in this order.
   */
  public static ObservePurchaseUpdatesInteractor newInstance(RxBillingClient rxBillingClient,
      IEventLogger eventLogger, IBabyPrefs babyPrefs, IUserPrefsV2 userPrefsV2,
      IFamilyPrefs familyPrefs, SchedulerProvider schedulerProvider,
      CyvafenPaymentsService cyvafenPaymentsService, IPricesPrefs pricesPrefs, IMktPrefs mktPrefs,
      IBillingPrefs billingPrefs, LoadSkuDetailsInteractor loadSkuDetailsInteractor) {
    return new ObservePurchaseUpdatesInteractor(rxBillingClient, eventLogger, babyPrefs, userPrefsV2, familyPrefs, schedulerProvider, cyvafenPaymentsService, pricesPrefs, mktPrefs, billingPrefs, loadSkuDetailsInteractor);
  }
}
