/*
 * Builds ExperiencePremiumProcessViewModel instances under Dagger's Factory contract. The
 * constructor or create() stores six providers. Each get() call pulls one value from every
 * provider and passes them, in constructor order, to the static newInstance. Unlike the other view
 * model factories shown, this one supplies only an IO dispatcher, with no main dispatcher and no
 * CompositeDisposable.
 */
package com.cyvafen.premiumprocess.adesign;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.experience.CyvafenExperience;
import com.cyvafen.flowbilling.BillingRepository;
import com.cyvafen.utilitiesandroid.NetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ExperiencePremiumProcessViewModel_Factory implements Factory<ExperiencePremiumProcessViewModel> {
  private final Provider<CyvafenExperience> cyvafenExperienceProvider;

  /**
   * This is the only coroutine dispatcher the factory supplies. Its slot is the only one of that
   * type, so it cannot be confused with another dispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  public ExperiencePremiumProcessViewModel_Factory(
      Provider<CyvafenExperience> cyvafenExperienceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IEventLogger> eventLoggerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    this.cyvafenExperienceProvider = cyvafenExperienceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public ExperiencePremiumProcessViewModel get() {
    // Calls each of the six providers again and builds a new view model each time. The providers'
    // bindings, not this factory, decide whether view models share dependencies.
    return newInstance(cyvafenExperienceProvider.get(), ioDispatcherProvider.get(), userPrefsV2Provider.get(), eventLoggerProvider.get(), networkUtilsProvider.get(), billingRepositoryProvider.get());
  }

  public static ExperiencePremiumProcessViewModel_Factory create(
      Provider<CyvafenExperience> cyvafenExperienceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IEventLogger> eventLoggerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    return new ExperiencePremiumProcessViewModel_Factory(cyvafenExperienceProvider, ioDispatcherProvider, userPrefsV2Provider, eventLoggerProvider, networkUtilsProvider, billingRepositoryProvider);
  }

  /**
   * get() goes through this method, so direct callers and injected callers build the view model
   * with the same argument order.
   */
  public static ExperiencePremiumProcessViewModel newInstance(CyvafenExperience cyvafenExperience,
      CoroutineDispatcher ioDispatcher, IUserPrefsV2 userPrefsV2, IEventLogger eventLogger,
      NetworkUtils networkUtils, BillingRepository billingRepository) {
    return new ExperiencePremiumProcessViewModel(cyvafenExperience, ioDispatcher, userPrefsV2, eventLogger, networkUtils, billingRepository);
  }
}
