/*
 * Builds PremiumProcessViewModel instances under Dagger's Factory contract. The constructor or
 * create() stores seven providers. Each get() call pulls one value from every provider and hands
 * them to the static newInstance, which calls the view model constructor. An IO dispatcher, a main
 * dispatcher and a CompositeDisposable are all supplied, so the view model receives coroutine and
 * RxJava collaborators together.
 */
package com.cyvafen.premiumprocess.bdesign;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.experience.CyvafenExperience;
import com.cyvafen.flowbilling.BillingRepository;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PremiumProcessViewModel_Factory implements Factory<PremiumProcessViewModel> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Shares the type CoroutineDispatcher with the IO provider, so only the position in the
   * constructor and create() parameters keeps the two apart. Swapping them still compiles.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CyvafenExperience> cyvafenExperienceProvider;

  /**
   * get() simply asks this provider for a value. Whether each view model gets its own
   * CompositeDisposable or shares one depends on the provider's binding.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  public PremiumProcessViewModel_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CyvafenExperience> cyvafenExperienceProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<IEventLogger> eventLoggerProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<BillingRepository> billingRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.cyvafenExperienceProvider = cyvafenExperienceProvider;
    this.disposablesProvider = disposablesProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public PremiumProcessViewModel get() {
    // The providers are called left to right in this argument list, once each, and a new view
    // model is returned every time.
    return newInstance(ioDispatcherProvider.get(), mainDispatcherProvider.get(), cyvafenExperienceProvider.get(), disposablesProvider.get(), eventLoggerProvider.get(), userPrefsV2Provider.get(), billingRepositoryProvider.get());
  }

  public static PremiumProcessViewModel_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CyvafenExperience> cyvafenExperienceProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<IEventLogger> eventLoggerProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<BillingRepository> billingRepositoryProvider) {
    return new PremiumProcessViewModel_Factory(ioDispatcherProvider, mainDispatcherProvider, cyvafenExperienceProvider, disposablesProvider, eventLoggerProvider, userPrefsV2Provider, billingRepositoryProvider);
  }

  /**
   * Entry point that skips the providers. Its argument order must mirror the view model
   * constructor, because get() relies on this method to map each provider to its parameter.
   */
  public static PremiumProcessViewModel newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, CyvafenExperience cyvafenExperience,
      CompositeDisposable disposables, IEventLogger eventLogger, IUserPrefsV2 userPrefsV2,
      BillingRepository billingRepository) {
    return new PremiumProcessViewModel(ioDispatcher, mainDispatcher, cyvafenExperience, disposables, eventLogger, userPrefsV2, billingRepository);
  }
}
