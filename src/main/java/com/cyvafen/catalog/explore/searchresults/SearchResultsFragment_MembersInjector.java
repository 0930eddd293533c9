/*
 * Injects five dependencies into a SearchResultsFragment by assigning its fields directly, so
 * those fields must be visible outside the fragment class. Each static method writes one field
 * with no check, so a null is stored unchanged and the calls may run in any order.
 */
package com.cyvafen.catalog.explore.searchresults;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.IArticleDetailNavigationProvider;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;

public final class SearchResultsFragment_MembersInjector {
  public static void injectViewModelFactory(SearchResultsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * This setter comes before the article one here, while SkillContentFragment's injector lists
   * them the other way round; the order has no effect because each writes its own field.
   */
  public static void injectActivityPlayerNavProvider(SearchResultsFragment instance,
      IActivityDetailPlayerNavigationProvider activityPlayerNavProvider) {
    instance.activityPlayerNavProvider = activityPlayerNavProvider;
  }

  public static void injectArticleDetailNavProvider(SearchResultsFragment instance,
      IArticleDetailNavigationProvider articleDetailNavProvider) {
    instance.articleDetailNavProvider = articleDetailNavProvider;
  }

  public static void injectEventLogger(SearchResultsFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectOpenPPEventBus(SearchResultsFragment instance,
      OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }
}
