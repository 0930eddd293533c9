/*
 * Fills five fields of a SkillContentFragment by direct assignment, one static method per field,
 * so those fields must be visible outside the fragment class. No method checks its argument or
 * reads another field, so any call order gives the same result and a null is stored unchanged.
 */
package com.cyvafen.catalog.explore.skillcontent;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.IArticleDetailNavigationProvider;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;

public final class SkillContentFragment_MembersInjector {
  public static void injectViewModelFactory(SkillContentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectArticleDetailNavProvider(SkillContentFragment instance,
      IArticleDetailNavigationProvider articleDetailNavProvider) {
    instance.articleDetailNavProvider = articleDetailNavProvider;
  }

  public static void injectActivityPlayerNavProvider(SkillContentFragment instance,
      IActivityDetailPlayerNavigationProvider activityPlayerNavProvider) {
    instance.activityPlayerNavProvider = activityPlayerNavProvider;
  }

  /**
   * The five dependency types match SearchResultsFragment_MembersInjector's; only the two
   * navigation setters appear in the other order.
   */
  public static void injectEventLogger(SkillContentFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectOpenPPEventBus(SkillContentFragment instance,
      OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }
}
