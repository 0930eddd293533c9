/*
 * Static helpers that each write one dependency straight into a matching field of an
 * AuthHomeFragment. Because they assign fields directly, those fields must stay visible from this
 * package. The caller chooses which helpers to call and in what order. No helper checks for null
 * or for a value already set, so a second call simply overwrites the field.
 */
package com.cyvafen.auth.home;

import com.facebook.CallbackManager;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.auth.thirdpartyauth.GoogleAuthManager;
import com.cyvafen.auth.thirdpartyauth.ThirdPartyAuthPresenter;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class AuthHomeFragment_MembersInjector {
  /**
   * Overwrites the presenter field unconditionally; passing null leaves the fragment with a null
   * presenter.
   */
  public static void injectThirdPartyAuthPresenter(AuthHomeFragment instance,
      ThirdPartyAuthPresenter thirdPartyAuthPresenter) {
    instance.thirdPartyAuthPresenter = thirdPartyAuthPresenter;
  }

  public static void injectDisposable(AuthHomeFragment instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectCallbackManager(AuthHomeFragment instance,
      CallbackManager callbackManager) {
    instance.callbackManager = callbackManager;
  }

  public static void injectEventLogger(AuthHomeFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectGoogleAuthManager(AuthHomeFragment instance,
      GoogleAuthManager googleAuthManager) {
    instance.googleAuthManager = googleAuthManager;
  }
}
