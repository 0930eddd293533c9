/*
 * Stores the given IEventLogger, unchecked, in the fragment's eventLogger field, whose fully
 * qualified name the annotation records for Dagger.
 */
package com.cyvafen.auth.forgotpassword.reset;

import com.cyvafen.analytics.IEventLogger;

import dagger.internal.InjectedFieldSignature;

public final class ResetPasswordFragment_MembersInjector {
  @InjectedFieldSignature("com.cyvafen.auth.forgotpassword.reset.ResetPasswordFragment.eventLogger")
  @SuppressWarnings("KotlinInternal")
  public static void injectEventLogger(ResetPasswordFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
