/*
 * Builds VidasStore instances for Dagger dependency injection from seven providers stored at
 * construction. Each call to get asks every provider for its current value, in constructor
 * argument order, and hands the results to newInstance, which calls the VidasStore constructor
 * directly. The static create method wraps the providers into a factory. newInstance lets callers
 * that already hold concrete dependencies build a store without going through providers.
 */
package com.cyvafen.vidas;

import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.interactors.vidas.ClaimExtraLifeInteractor;
import com.cyvafen.interactors.vidas.ConsumeLifeInteractor;
import com.cyvafen.interactors.vidas.GetCurrentDAPVidasConfigurationInteractor;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VidasStore_Factory implements Factory<VidasStore> {
  // Supplies the configuration interactor; like every provider field here it is read only inside
  // get.
  private final Provider<GetCurrentDAPVidasConfigurationInteractor> configurationInteractorProvider;

  private final Provider<ClaimExtraLifeInteractor> claimExtraLifeInteractorProvider;

  private final Provider<ConsumeLifeInteractor> consumeLifeInteractorProvider;

  private final Provider<LeanPlumHelper> leanPlumHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  // Asked again on every get call, so whether two stores share one CompositeDisposable depends
  // entirely on what this provider returns.
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  public VidasStore_Factory(
      Provider<GetCurrentDAPVidasConfigurationInteractor> configurationInteractorProvider,
      Provider<ClaimExtraLifeInteractor> claimExtraLifeInteractorProvider,
      Provider<ConsumeLifeInteractor> consumeLifeInteractorProvider,
      Provider<LeanPlumHelper> leanPlumHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<IBabyPrefs> babyPrefsProvider) {
    // Fields are only assigned, never checked; a null provider passes silently here and fails
    // later with a NullPointerException inside get.
    this.configurationInteractorProvider = configurationInteractorProvider;
    this.claimExtraLifeInteractorProvider = claimExtraLifeInteractorProvider;
    this.consumeLifeInteractorProvider = consumeLifeInteractorProvider;
    this.leanPlumHelperProvider = leanPlumHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
    this.babyPrefsProvider = babyPrefsProvider;
  }

  @Override
  public VidasStore get() {
    // Every call fetches all seven dependencies again and constructs a new VidasStore, even when
    // the providers themselves return shared instances.
    return newInstance(configurationInteractorProvider.get(), claimExtraLifeInteractorProvider.get(), consumeLifeInteractorProvider.get(), leanPlumHelperProvider.get(), schedulerProvider.get(), disposablesProvider.get(), babyPrefsProvider.get());
  }

  public static VidasStore_Factory create(
      Provider<GetCurrentDAPVidasConfigurationInteractor> configurationInteractorProvider,
      Provider<ClaimExtraLifeInteractor> claimExtraLifeInteractorProvider,
      Provider<ConsumeLifeInteractor> consumeLifeInteractorProvider,
      Provider<LeanPlumHelper> leanPlumHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<IBabyPrefs> babyPrefsProvider) {
    // Equivalent to the public constructor; no provider is invoked until get is called on the
    // returned factory.
    return new VidasStore_Factory(configurationInteractorProvider, claimExtraLifeInteractorProvider, consumeLifeInteractorProvider, leanPlumHelperProvider, schedulerProvider, disposablesProvider, babyPrefsProvider);
  }

  public static VidasStore newInstance(
      GetCurrentDAPVidasConfigurationInteractor configurationInteractor,
      ClaimExtraLifeInteractor claimExtraLifeInteractor,
      ConsumeLifeInteractor consumeLifeInteractor, LeanPlumHelper leanPlumHelper,
      SchedulerProvider schedulerProvider, CompositeDisposable disposables,
      IBabyPrefs babyPrefs) {
    // Arguments pass straight through in the same order, with no null checks or caching.
    return new VidasStore(configurationInteractor, claimExtraLifeInteractor, consumeLifeInteractor, leanPlumHelper, schedulerProvider, disposables, babyPrefs);
  }
}
