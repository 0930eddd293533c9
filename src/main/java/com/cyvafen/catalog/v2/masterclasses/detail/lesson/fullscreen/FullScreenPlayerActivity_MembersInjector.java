/*
 * Writes the given IUserPrefsV2 straight into the activity's userPrefs field, with no null check.
 */
package com.cyvafen.catalog.v2.masterclasses.detail.lesson.fullscreen;

import com.cyvafen.data.IUserPrefsV2;

public final class FullScreenPlayerActivity_MembersInjector {
  public static void injectUserPrefs(FullScreenPlayerActivity instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
