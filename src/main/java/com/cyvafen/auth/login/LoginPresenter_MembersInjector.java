/*
 * Assigns the event logger into LoginPresenter's field; LoginPresenter_Factory.get() calls this
 * right after constructing the presenter.
 */
package com.cyvafen.auth.login;

import com.cyvafen.analytics.IEventLogger;

public final class LoginPresenter_MembersInjector {
  public static void injectEventLogger(LoginPresenter instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
