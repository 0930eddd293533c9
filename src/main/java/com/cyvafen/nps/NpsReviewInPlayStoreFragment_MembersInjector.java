/*
 * Gives an NpsReviewInPlayStoreFragment its event logger, prefs and UserExperienceHelper by plain
 * field assignment. Each static setter handles one field, checks nothing and overwrites any
 * earlier value, so repeated calls keep only the last one.
 */
package com.cyvafen.nps;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.ICyvafenPrefs;
import com.cyvafen.utilities.helper.UserExperienceHelper;

public final class NpsReviewInPlayStoreFragment_MembersInjector {
  public static void injectEventLogger(NpsReviewInPlayStoreFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectCyvafenPrefs(NpsReviewInPlayStoreFragment instance,
      ICyvafenPrefs cyvafenPrefs) {
    instance.cyvafenPrefs = cyvafenPrefs;
  }

  public static void injectUserExperienceHelper(NpsReviewInPlayStoreFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }
}
