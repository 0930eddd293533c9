/*
 * Two static setters write a CompositeDisposable and a HomePremiumProcessEvents value straight
 * into a HomePremiumProcessFragment's fields. Each writes one field without checks, so the calls
 * may run in any order and a repeated call keeps the last value; a null instance throws
 * NullPointerException.
 */
package com.cyvafen.premiumprocess;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class HomePremiumProcessFragment_MembersInjector {
  public static void injectCompositeDisposable(HomePremiumProcessFragment instance,
      CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectHomePremiumProcessEvent(HomePremiumProcessFragment instance,
      HomePremiumProcessEvents homePremiumProcessEvent) {
    instance.homePremiumProcessEvent = homePremiumProcessEvent;
  }
}
