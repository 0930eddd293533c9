/*
 * Three static setters, each assigning one argument to the same-named field of a
 * MemberStatsFragment. None validates its input, so a null argument leaves that field null.
 */
package com.cyvafen.appkinedu.ui.menuV2.memberstats;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IUserPrefs;

public final class MemberStatsFragment_MembersInjector {
  public static void injectPresenter(MemberStatsFragment instance, MemberStatsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserPrefs(MemberStatsFragment instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectEventLogger(MemberStatsFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
