/*
 * Static setters that assign a GraphicsInfoFragment's baby prefs and progress feature flags
 * directly to its fields, with no null check, in either order.
 */
package com.cyvafen.progress.overview;

import com.cyvafen.common.experiments.ProgressFeatureFlags;
import com.cyvafen.data.IBabyPrefs;

public final class GraphicsInfoFragment_MembersInjector {
  public static void injectBabyPrefs(GraphicsInfoFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectProgressFeatureFlags(GraphicsInfoFragment instance,
      ProgressFeatureFlags progressFeatureFlags) {
    instance.progressFeatureFlags = progressFeatureFlags;
  }
}
