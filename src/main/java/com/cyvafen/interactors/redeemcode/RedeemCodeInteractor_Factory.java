/*
 * Creates RedeemCodeInteractor objects from two providers, the payments service and user
 * preferences. get() resolves both and forwards them to newInstance, which calls the constructor;
 * create() wraps the providers in a new factory.
 */
package com.cyvafen.interactors.redeemcode;

import com.cyvafen.api.CyvafenPaymentsService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedeemCodeInteractor_Factory implements Factory<RedeemCodeInteractor> {
  private final Provider<CyvafenPaymentsService> cyvafenPaymentsServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  public RedeemCodeInteractor_Factory(
      Provider<CyvafenPaymentsService> cyvafenPaymentsServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider) {
    this.cyvafenPaymentsServiceProvider = cyvafenPaymentsServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public RedeemCodeInteractor get() {
    // The payments service is resolved and passed first to match this constructor's order, which
    // is the reverse of the purchase factory, where preferences come first.
    return newInstance(cyvafenPaymentsServiceProvider.get(), userPrefsProvider.get());
  }

  public static RedeemCodeInteractor_Factory create(
      Provider<CyvafenPaymentsService> cyvafenPaymentsServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider) {
    return new RedeemCodeInteractor_Factory(cyvafenPaymentsServiceProvider, userPrefsProvider);
  }

  public static RedeemCodeInteractor newInstance(CyvafenPaymentsService cyvafenPaymentsService,
      IUserPrefsV2 userPrefs) {
    return new RedeemCodeInteractor(cyvafenPaymentsService, userPrefs);
  }
}
