/*
 * Static helpers that each write one dependency into a field of a SignupFragment: the view model
 * factory, disposable container, callback manager, event logger and Google auth manager. They
 * assign fields directly and do no checks, so a null argument is stored as null and a repeated
 * call replaces the earlier value.
 */
package com.cyvafen.auth.signup;

import androidx.lifecycle.ViewModelProvider;

import com.facebook.CallbackManager;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.auth.thirdpartyauth.GoogleAuthManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class SignupFragment_MembersInjector {
  /**
   * The fragment can later pass this factory to ViewModelProvider to create its view models.
   */
  public static void injectViewModelFactory(SignupFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDisposable(SignupFragment instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectCallbackManager(SignupFragment instance,
      CallbackManager callbackManager) {
    instance.callbackManager = callbackManager;
  }

  public static void injectEventLogger(SignupFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectGoogleAuthManager(SignupFragment instance,
      GoogleAuthManager googleAuthManager) {
    instance.googleAuthManager = googleAuthManager;
  }
}
