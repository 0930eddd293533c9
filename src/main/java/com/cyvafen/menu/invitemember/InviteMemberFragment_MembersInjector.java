/*
 * Supplies four static setters for InviteMemberFragment, covering an email validator, user
 * preferences, a main-navigation provider and an event logger. Each setter writes its argument
 * straight into the matching fragment field with no null check. Because the setters are
 * independent, their call order does not matter, and a repeated call replaces the earlier value.
 */
package com.cyvafen.menu.invitemember;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IMainNavigationProvider;
import com.cyvafen.utilitiesandroid.validation.EmailValidator;

public final class InviteMemberFragment_MembersInjector {
  public static void injectEmailValidator(InviteMemberFragment instance,
      EmailValidator emailValidator) {
    instance.emailValidator = emailValidator;
  }

  public static void injectPrefs(InviteMemberFragment instance, IUserPrefsV2 prefs) {
    instance.prefs = prefs;
  }

  public static void injectMainNavProvider(InviteMemberFragment instance,
      IMainNavigationProvider mainNavProvider) {
    instance.mainNavProvider = mainNavProvider;
  }

  public static void injectEventLogger(InviteMemberFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
