/*
 * Builds BillingRepositoryImpl objects for Dagger by holding one Provider per constructor
 * dependency and resolving them all on request. create wraps the nine providers in a factory, get
 * resolves each provider in turn and hands the results to newInstance, and newInstance calls the
 * constructor directly, so it can also be used without any providers. The factory keeps no state
 * beyond its final provider fields and caches nothing.
 */
package com.cyvafen.flowbilling;

import android.app.Application;

import com.cyvafen.data.IBillingPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.flowbilling.events.PaymentEvents;
import com.cyvafen.flowbilling.events.PurchaseDebugEvents;
import com.cyvafen.interactors.purchase.HandlePurchaseInteractor;
import com.cyvafen.utilitiesandroid.NetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BillingRepositoryImpl_Factory implements Factory<BillingRepositoryImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<HandlePurchaseInteractor> handlePurchaseInteractorProvider;

  private final Provider<IFamilyPrefs> familyPrefsProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBillingPrefs> billingPrefsProvider;

  private final Provider<PurchaseDebugEvents> purchaseDebugEventsProvider;

  private final Provider<PaymentEvents> paymentEventsProvider;

  /**
   * Stores the providers without null checks, so a null provider only fails, with a
   * NullPointerException, when get is called.
   */
  public BillingRepositoryImpl_Factory(Provider<Application> applicationProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<HandlePurchaseInteractor> handlePurchaseInteractorProvider,
      Provider<IFamilyPrefs> familyPrefsProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBillingPrefs> billingPrefsProvider,
      Provider<PurchaseDebugEvents> purchaseDebugEventsProvider,
      Provider<PaymentEvents> paymentEventsProvider) {
    this.applicationProvider = applicationProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.handlePurchaseInteractorProvider = handlePurchaseInteractorProvider;
    this.familyPrefsProvider = familyPrefsProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.billingPrefsProvider = billingPrefsProvider;
    this.purchaseDebugEventsProvider = purchaseDebugEventsProvider;
    this.paymentEventsProvider = paymentEventsProvider;
  }

  @Override
  public BillingRepositoryImpl get() {
    // Each call asks every provider afresh and builds a new BillingRepositoryImpl. Java evaluates
    // the arguments left to right, so the providers are queried from application through
    // paymentEvents in that order, and one that throws stops every provider after it from being
    // asked.
    return newInstance(applicationProvider.get(), networkUtilsProvider.get(), ioDispatcherProvider.get(), handlePurchaseInteractorProvider.get(), familyPrefsProvider.get(), userPrefsV2Provider.get(), billingPrefsProvider.get(), purchaseDebugEventsProvider.get(), paymentEventsProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it forwards the nine providers in the same order.
   */
  public static BillingRepositoryImpl_Factory create(Provider<Application> applicationProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<HandlePurchaseInteractor> handlePurchaseInteractorProvider,
      Provider<IFamilyPrefs> familyPrefsProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBillingPrefs> billingPrefsProvider,
      Provider<PurchaseDebugEvents> purchaseDebugEventsProvider,
      Provider<PaymentEvents> paymentEventsProvider) {
    return new BillingRepositoryImpl_Factory(applicationProvider, networkUtilsProvider, ioDispatcherProvider, handlePurchaseInteractorProvider, familyPrefsProvider, userPrefsV2Provider, billingPrefsProvider, purchaseDebugEventsProvider, paymentEventsProvider);
  }

  /**
   * Maps positionally onto the BillingRepositoryImpl constructor, and get relies on this argument
   * order, so reordering the constructor's parameters means updating this call and get together.
   */
  public static BillingRepositoryImpl newInstance(Application application, NetworkUtils networkUtils,
      CoroutineDispatcher ioDispatcher, HandlePurchaseInteractor handlePurchaseInteractor,
      IFamilyPrefs familyPrefs, IUserPrefsV2 userPrefsV2, IBillingPrefs billingPrefs,
      PurchaseDebugEvents purchaseDebugEvents, PaymentEvents paymentEvents) {
    return new BillingRepositoryImpl(application, networkUtils, ioDispatcher, handlePurchaseInteractor, familyPrefs, userPrefsV2, billingPrefs, purchaseDebugEvents, paymentEvents);
  }
}
