/*
 * Supplies Dagger with PremiumProcessViewModel instances built from five providers stored at
 * construction. get() pulls one value from each provider in the constructor's parameter order and
 * hands them to newInstance, which calls the view model constructor directly. create is a static
 * route to this factory's constructor.
 */
package com.cyvafen.premiumprocess.cdesign;

import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.experience.CyvafenExperience;
import com.cyvafen.flowbilling.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PremiumProcessViewModel_Factory implements Factory<PremiumProcessViewModel> {
  /**
   * The io and main providers share the CoroutineDispatcher type, so the compiler cannot catch
   * them being swapped at a call site. Keep their positions matched across the constructor, create
   * and newInstance.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CyvafenExperience> cyvafenExperienceProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  public PremiumProcessViewModel_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CyvafenExperience> cyvafenExperienceProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.cyvafenExperienceProvider = cyvafenExperienceProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
  }

  @Override
  public PremiumProcessViewModel get() {
    // Calls get() on each provider once per invocation, so every call builds a new view model.
    // Whether its dependencies are shared depends on how each provider was bound.
    return newInstance(ioDispatcherProvider.get(), mainDispatcherProvider.get(), cyvafenExperienceProvider.get(), billingRepositoryProvider.get(), userPrefsV2Provider.get());
  }

  public static PremiumProcessViewModel_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CyvafenExperience> cyvafenExperienceProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider) {
    return new PremiumProcessViewModel_Factory(ioDispatcherProvider, mainDispatcherProvider, cyvafenExperienceProvider, billingRepositoryProvider, userPrefsV2Provider);
  }

  /**
   * Lets code that already holds the five dependencies build the view model without going through
   * providers.
   */
  public static PremiumProcessViewModel newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, CyvafenExperience cyvafenExperience,
      BillingRepository billingRepository, IUserPrefsV2 userPrefsV2) {
    return new PremiumProcessViewModel(ioDispatcher, mainDispatcher, cyvafenExperience, billingRepository, userPrefsV2);
  }
}
