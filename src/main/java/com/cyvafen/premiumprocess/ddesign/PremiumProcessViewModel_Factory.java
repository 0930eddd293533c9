/*
 * Supplies Dagger with the ddesign PremiumProcessViewModel, built from nine providers stored at
 * construction. get() resolves every provider once, in the constructor's parameter order, then
 * delegates to newInstance, which calls the view model constructor. create is a static route to
 * this factory's constructor. Compared with the cdesign factory of the same class name, this one
 * also needs an event logger, LeanPlumHelper, the Application and baby preferences.
 */
package com.cyvafen.premiumprocess.ddesign;

import android.app.Application;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.experience.CyvafenExperience;
import com.cyvafen.flowbilling.BillingRepository;
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PremiumProcessViewModel_Factory implements Factory<PremiumProcessViewModel> {
  /**
   * Same-typed as mainDispatcherProvider, so their argument positions in the constructor, create
   * and newInstance must stay in step or the dispatchers swap silently.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CyvafenExperience> cyvafenExperienceProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<LeanPlumHelper> leanPlumHelperProvider;

  /**
   * Because the type is Application, the view model receives the application object as its context
   * rather than an Activity.
   */
  private final Provider<Application> appContextProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  public PremiumProcessViewModel_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CyvafenExperience> cyvafenExperienceProvider,
      Provider<IEventLogger> eventLoggerProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<LeanPlumHelper> leanPlumHelperProvider, Provider<Application> appContextProvider,
      Provider<IBabyPrefs> babyPrefsProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.cyvafenExperienceProvider = cyvafenExperienceProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.leanPlumHelperProvider = leanPlumHelperProvider;
    this.appContextProvider = appContextProvider;
    this.babyPrefsProvider = babyPrefsProvider;
  }

  @Override
  public PremiumProcessViewModel get() {
    // Nine provider lookups run per call in the order shown, and each call returns a new view
    // model. If any provider throws, construction stops before newInstance runs.
    return newInstance(ioDispatcherProvider.get(), mainDispatcherProvider.get(), cyvafenExperienceProvider.get(), eventLoggerProvider.get(), userPrefsV2Provider.get(), billingRepositoryProvider.get(), leanPlumHelperProvider.get(), appContextProvider.get(), babyPrefsProvider.get());
  }

  public static PremiumProcessViewModel_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CyvafenExperience> cyvafenExperienceProvider,
      Provider<IEventLogger> eventLoggerProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<LeanPlumHelper> leanPlumHelperProvider, Provider<Application> appContextProvider,
      Provider<IBabyPrefs> babyPrefsProvider) {
    return new PremiumProcessViewModel_Factory(ioDispatcherProvider, mainDispatcherProvider, cyvafenExperienceProvider, eventLoggerProvider, userPrefsV2Provider, billingRepositoryProvider, leanPlumHelperProvider, appContextProvider, babyPrefsProvider);
  }

  /**
   * Takes already-resolved values, so the providers are skipped. The nine positional arguments
   * must match PremiumProcessViewModel's constructor order.
   */
  public static PremiumProcessViewModel newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, CyvafenExperience cyvafenExperience,
      IEventLogger eventLogger, IUserPrefsV2 userPrefsV2, BillingRepository billingRepository,
      LeanPlumHelper leanPlumHelper, Application appContext, IBabyPrefs babyPrefs) {
    return new PremiumProcessViewModel(ioDispatcher, mainDispatcher, cyvafenExperience, eventLogger, userPrefsV2, billingRepository, leanPlumHelper, appContext, babyPrefs);
  }
}
