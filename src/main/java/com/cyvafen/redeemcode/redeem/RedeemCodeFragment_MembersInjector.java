/*
 * Static helpers Dagger calls to set a RedeemCodeFragment's view-model factory and event logger by
 * direct field assignment, so both fields must stay non-private.
 */
package com.cyvafen.redeemcode.redeem;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;

public final class RedeemCodeFragment_MembersInjector {
  public static void injectViewModelFactory(RedeemCodeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectEventLogger(RedeemCodeFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
