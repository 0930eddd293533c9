/*
 * Builds UserPurchasesViewModel objects for Dagger from five providers: billing helper, family
 * prefs, network utilities, scheduler provider and a CompositeDisposable. The constructor stores
 * the providers, and get() pulls one value from each and hands them to newInstance().
 * newInstance() then calls the view model constructor with the arguments in that same order.
 */
package com.cyvafen.menu.purchasesdetail;

import com.cyvafen.billing.BillingHelper;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilitiesandroid.NetworkUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserPurchasesViewModel_Factory implements Factory<UserPurchasesViewModel> {
  // Providers are kept instead of values so that each get() asks them again; whether that returns
  // a shared or a fresh object depends on how each one is bound.
  private final Provider<BillingHelper> billingHelperProvider;

  private final Provider<IFamilyPrefs> familyPrefsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public UserPurchasesViewModel_Factory(Provider<BillingHelper> billingHelperProvider,
      Provider<IFamilyPrefs> familyPrefsProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.billingHelperProvider = billingHelperProvider;
    this.familyPrefsProvider = familyPrefsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public UserPurchasesViewModel get() {
    // Providers are read in declaration order. This factory caches nothing, so every call makes a
    // new view model.
    return newInstance(billingHelperProvider.get(), familyPrefsProvider.get(), networkUtilsProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static UserPurchasesViewModel_Factory create(Provider<BillingHelper> billingHelperProvider,
      Provider<IFamilyPrefs> familyPrefsProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new UserPurchasesViewModel_Factory(billingHelperProvider, familyPrefsProvider, networkUtilsProvider, schedulerProvider, disposableProvider);
  }

  // Static entry point that skips the providers, for callers that already hold all five
  // dependencies.
  public static UserPurchasesViewModel newInstance(BillingHelper billingHelper,
      IFamilyPrefs familyPrefs, NetworkUtils networkUtils, SchedulerProvider schedulerProvider,
      CompositeDisposable disposable) {
    return new UserPurchasesViewModel(billingHelper, familyPrefs, networkUtils, schedulerProvider, disposable);
  }
}
