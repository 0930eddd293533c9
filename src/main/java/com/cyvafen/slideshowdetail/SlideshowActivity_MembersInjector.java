/*
 * Static setters Dagger calls to fill a SlideshowActivity's event logger, baby prefs and user
 * prefs; each writes the field directly, so those fields cannot be private.
 */
package com.cyvafen.slideshowdetail;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

public final class SlideshowActivity_MembersInjector {
  public static void injectEventLogger(SlideshowActivity instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectBabyPrefs(SlideshowActivity instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectUserPrefs(SlideshowActivity instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
