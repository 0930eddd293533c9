/*
 * Supplies the design-C PaywallViewModel. get() resolves five Providers and feeds them to
 * newInstance, which calls the ViewModel constructor. create and the constructor only store the
 * providers. Compared with the design-B factory, this one takes IUserPrefsV2 where design B takes
 * an event logger; the other four arguments are the same.
 */
package com.cyvafen.paywall.cdesign;

import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.experience.CyvafenExperience;
import com.cyvafen.flowbilling.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PaywallViewModel_Factory implements Factory<PaywallViewModel> {
  /**
   * This field and mainDispatcherProvider have the same type. Their order in the constructor,
   * create, get and newInstance is what keeps io and main apart.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CyvafenExperience> cyvafenExperienceProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  public PaywallViewModel_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CyvafenExperience> cyvafenExperienceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<BillingRepository> billingRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.cyvafenExperienceProvider = cyvafenExperienceProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public PaywallViewModel get() {
    // Calls each provider once per request, io dispatcher first and billing repository last, then
    // builds a new ViewModel from the results.
    return newInstance(ioDispatcherProvider.get(), mainDispatcherProvider.get(), cyvafenExperienceProvider.get(), userPrefsV2Provider.get(), billingRepositoryProvider.get());
  }

  public static PaywallViewModel_Factory create(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CyvafenExperience> cyvafenExperienceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<BillingRepository> billingRepositoryProvider) {
    return new PaywallViewModel_Factory(ioDispatcherProvider, mainDispatcherProvider, cyvafenExperienceProvider, userPrefsV2Provider, billingRepositoryProvider);
  }

  /**
   * Passes its arguments straight to the ViewModel constructor in the order received. It can be
   * called directly with prepared values.
   */
  public static PaywallViewModel newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, CyvafenExperience cyvafenExperience,
      IUserPrefsV2 userPrefsV2, BillingRepository billingRepository) {
    return new PaywallViewModel(ioDispatcher, mainDispatcher, cyvafenExperience, userPrefsV2, billingRepository);
  }
}
