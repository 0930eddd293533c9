/*
 * Static helpers that each assign one dependency into a field of a LoginFragment: the view model
 * factory, disposable container, callback manager, event logger, Google auth manager and user
 * preferences. Each is a single direct field write, so the fields must stay visible from this
 * package. The caller decides which helpers run and in what order. Nothing here validates the
 * arguments, and repeated calls replace the earlier value.
 */
package com.cyvafen.auth.login;

import androidx.lifecycle.ViewModelProvider;

import com.facebook.CallbackManager;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.auth.thirdpartyauth.GoogleAuthManager;
import com.cyvafen.data.IUserPrefsV2;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class LoginFragment_MembersInjector {
  /**
   * Stores the factory that the fragment can later hand to ViewModelProvider to obtain its view
   * models.
   */
  public static void injectViewModelFactory(LoginFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDisposable(LoginFragment instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectCallbackManager(LoginFragment instance, CallbackManager callbackManager) {
    instance.callbackManager = callbackManager;
  }

  public static void injectEventLogger(LoginFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectGoogleAuthManager(LoginFragment instance,
      GoogleAuthManager googleAuthManager) {
    instance.googleAuthManager = googleAuthManager;
  }

  public static void injectUserPrefsV2(LoginFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }
}
