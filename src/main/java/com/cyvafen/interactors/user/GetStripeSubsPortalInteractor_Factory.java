/*
 * Supplies GetStripeSubsPortalInteractor objects to Dagger from three providers: user prefs, an
 * AccountServiceV4 and a kotlinx CoroutineDispatcher. get() resolves all three and passes them
 * through newInstance. newInstance also serves callers that build the interactor by hand, for
 * example in tests with a chosen dispatcher.
 */
package com.cyvafen.interactors.user;

import com.cyvafen.api.AccountServiceV4;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetStripeSubsPortalInteractor_Factory implements Factory<GetStripeSubsPortalInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<AccountServiceV4> accountServiceProvider;

  /**
   * The dispatcher is passed on unchanged. The binding that supplies it decides which threads the
   * interactor's coroutines run on; this factory does not.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetStripeSubsPortalInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<AccountServiceV4> accountServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.accountServiceProvider = accountServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetStripeSubsPortalInteractor get() {
    // The providers are asked in the order prefs, account service, dispatcher. Each call returns a
    // new interactor, even when the providers hand back the same objects.
    return newInstance(userPrefsV2Provider.get(), accountServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static GetStripeSubsPortalInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<AccountServiceV4> accountServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetStripeSubsPortalInteractor_Factory(userPrefsV2Provider, accountServiceProvider, ioDispatcherProvider);
  }

  public static GetStripeSubsPortalInteractor newInstance(IUserPrefsV2 userPrefsV2,
      AccountServiceV4 accountService, CoroutineDispatcher ioDispatcher) {
    return new GetStripeSubsPortalInteractor(userPrefsV2, accountService, ioDispatcher);
  }
}
