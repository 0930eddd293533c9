/*
 * Creates LoginHelper objects from a SchedulerProvider and a Facebook CallbackManager, and takes
 * each of them from its provider on every get() call.
 */
package com.cyvafen.facebook.authentication;

import com.facebook.CallbackManager;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginHelper_Factory implements Factory<LoginHelper> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CallbackManager> callbackManagerProvider;

  public LoginHelper_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<CallbackManager> callbackManagerProvider) {
    this.schedulerProvider = schedulerProvider;
    this.callbackManagerProvider = callbackManagerProvider;
  }

  @Override
  public LoginHelper get() {
    // The scheduler comes before the callback manager, matching newInstance and the LoginHelper
    // constructor. If the CallbackManager provider returns a new object each time, each
    // LoginHelper gets its own callback manager.
    return newInstance(schedulerProvider.get(), callbackManagerProvider.get());
  }

  public static LoginHelper_Factory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<CallbackManager> callbackManagerProvider) {
    return new LoginHelper_Factory(schedulerProvider, callbackManagerProvider);
  }

  public static LoginHelper newInstance(SchedulerProvider schedulerProvider,
      CallbackManager callbackManager) {
    return new LoginHelper(schedulerProvider, callbackManager);
  }
}
