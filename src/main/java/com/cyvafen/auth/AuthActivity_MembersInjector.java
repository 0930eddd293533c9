/*
 * Assigns a given CallbackManager directly to the callbackManager field of an AuthActivity, with
 * no null check.
 */
package com.cyvafen.auth;

import com.facebook.CallbackManager;

public final class AuthActivity_MembersInjector {
  public static void injectCallbackManager(AuthActivity instance,
                                           CallbackManager callbackManager) {
    instance.callbackManager = callbackManager;
  }
}
