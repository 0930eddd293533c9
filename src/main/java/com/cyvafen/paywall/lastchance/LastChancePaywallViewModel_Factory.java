/*
 * Builds LastChancePaywallViewModel instances under Dagger's Factory contract. The constructor
 * stores seven providers and keeps no other state. Each get() call pulls one value from every
 * provider, in the order the view model constructor expects, and hands them to the static
 * newInstance. create() is the static way to wrap the providers, and newInstance lets a caller
 * pass ready-made dependencies with no providers involved.
 */
package com.cyvafen.paywall.lastchance;

import android.app.Application;

import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.flowbilling.BillingRepository;
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LastChancePaywallViewModel_Factory implements Factory<LastChancePaywallViewModel> {
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<Application> appContextProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<LeanPlumHelper> leanPlumHelperProvider;

  /**
   * The IO and main dispatchers share the type CoroutineDispatcher, so only their argument
   * position tells them apart. Swapping these two providers in create() still compiles but gives
   * the view model the wrong dispatchers.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public LastChancePaywallViewModel_Factory(Provider<CompositeDisposable> disposablesProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<Application> appContextProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<LeanPlumHelper> leanPlumHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.disposablesProvider = disposablesProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.appContextProvider = appContextProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.leanPlumHelperProvider = leanPlumHelperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public LastChancePaywallViewModel get() {
    // Every call asks all seven providers again and builds a new view model. Whether dependencies
    // are shared across view models depends on each provider's binding, not on this factory.
    return newInstance(disposablesProvider.get(), babyPrefsProvider.get(), appContextProvider.get(), billingRepositoryProvider.get(), leanPlumHelperProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static LastChancePaywallViewModel_Factory create(
      Provider<CompositeDisposable> disposablesProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<Application> appContextProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<LeanPlumHelper> leanPlumHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new LastChancePaywallViewModel_Factory(disposablesProvider, babyPrefsProvider, appContextProvider, billingRepositoryProvider, leanPlumHelperProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * get() unwraps the providers and then calls this method. A direct call skips provider lookup,
   * so the caller picks every dependency, including which dispatcher is IO and which is main.
   */
  public static LastChancePaywallViewModel newInstance(CompositeDisposable disposables,
      IBabyPrefs babyPrefs, Application appContext, BillingRepository billingRepository,
      LeanPlumHelper leanPlumHelper, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new LastChancePaywallViewModel(disposables, babyPrefs, appContext, billingRepository, leanPlumHelper, ioDispatcher, mainDispatcher);
  }
}
