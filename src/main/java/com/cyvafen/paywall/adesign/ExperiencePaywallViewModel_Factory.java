/*
 * Builds ExperiencePaywallViewModel instances on demand from nine injected Providers, one for each
 * constructor argument. The constructor and the static create only store the providers. Each get()
 * call then resolves all nine in the order the ViewModel constructor takes them. It passes the
 * results to newInstance, which calls that constructor. newInstance can also be called directly
 * with already-built values, which skips the providers entirely.
 */
package com.cyvafen.paywall.adesign;

import android.app.Application;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.experience.CyvafenExperience;
import com.cyvafen.flowbilling.BillingRepository;
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ExperiencePaywallViewModel_Factory implements Factory<ExperiencePaywallViewModel> {
  /**
   * Every field holds a provider rather than a value, so nothing is looked up until get() runs.
   * Each field is final and assigned once in the constructor.
   */
  private final Provider<CyvafenExperience> cyvafenExperienceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<LeanPlumHelper> leanPlumHelperProvider;

  private final Provider<Application> appContextProvider;

  /**
   * Only stores the providers. create passes its arguments here by position, so both parameter
   * lists must stay in the same order.
   */
  public ExperiencePaywallViewModel_Factory(Provider<CyvafenExperience> cyvafenExperienceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<CompositeDisposable> disposablesProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<LeanPlumHelper> leanPlumHelperProvider, Provider<Application> appContextProvider) {
    this.cyvafenExperienceProvider = cyvafenExperienceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.disposablesProvider = disposablesProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.leanPlumHelperProvider = leanPlumHelperProvider;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Java evaluates the arguments left to right. If any provider throws, the later providers are
   * not resolved and newInstance is never reached.
   */
  @Override
  public ExperiencePaywallViewModel get() {
    // Each call yields a new ViewModel. Whether the nine dependencies are shared across calls
    // depends on how each Provider was bound, not on this method.
    return newInstance(cyvafenExperienceProvider.get(), ioDispatcherProvider.get(), eventLoggerProvider.get(), disposablesProvider.get(), babyPrefsProvider.get(), userPrefsV2Provider.get(), billingRepositoryProvider.get(), leanPlumHelperProvider.get(), appContextProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical parameters. It returns a new factory on
   * every call.
   */
  public static ExperiencePaywallViewModel_Factory create(
      Provider<CyvafenExperience> cyvafenExperienceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<CompositeDisposable> disposablesProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<LeanPlumHelper> leanPlumHelperProvider, Provider<Application> appContextProvider) {
    return new ExperiencePaywallViewModel_Factory(cyvafenExperienceProvider, ioDispatcherProvider, eventLoggerProvider, disposablesProvider, babyPrefsProvider, userPrefsV2Provider, billingRepositoryProvider, leanPlumHelperProvider, appContextProvider);
  }

  /**
   * Forwards its nine arguments unchanged and by position to the ViewModel constructor. No null or
   * consistency checks happen here.
   */
  public static ExperiencePaywallViewModel newInstance(CyvafenExperience cyvafenExperience,
      CoroutineDispatcher ioDispatcher, IEventLogger eventLogger, CompositeDisposable disposables,
      IBabyPrefs babyPrefs, IUserPrefsV2 userPrefsV2, BillingRepository billingRepository,
      LeanPlumHelper leanPlumHelper, Application appContext) {
    return new ExperiencePaywallViewModel(cyvafenExperience, ioDispatcher, eventLogger, disposables, babyPrefs, userPrefsV2, billingRepository, leanPlumHelper, appContext);
  }
}
