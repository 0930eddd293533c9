/*
 * Sets four navigation-related fields of a CurrentAgeFragment: slideshows, the activity player,
 * article details and DorneTia. There is one static setter per field. Each setter is a single
 * assignment with no checks, and the class holds no state, so the calls can run in any order.
 */
package com.cyvafen.catalog.v2.currentAge;

import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.IArticleDetailNavigationProvider;
import com.cyvafen.navigation.ISlideshowsNavigationProvider;
import com.cyvafen.navigation.DorneTiaNavigation;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CurrentAgeFragment_MembersInjector {
  // Passing null stores null in the field; a null instance throws NullPointerException.
  public static void injectSlideshowNavigationProvider(CurrentAgeFragment instance,
      ISlideshowsNavigationProvider slideshowNavigationProvider) {
    instance.slideshowNavigationProvider = slideshowNavigationProvider;
  }

  public static void injectActivityPlayerNavigator(CurrentAgeFragment instance,
      IActivityDetailPlayerNavigationProvider activityPlayerNavigator) {
    instance.activityPlayerNavigator = activityPlayerNavigator;
  }

  public static void injectArticleDetailNavigationProvider(CurrentAgeFragment instance,
      IArticleDetailNavigationProvider articleDetailNavigationProvider) {
    instance.articleDetailNavigationProvider = articleDetailNavigationProvider;
  }

  // DorneTiaNavigation is also set on the article collections details fragment through that
  // class's own setter; each fragment has its own field, and setting one does not affect the
  // other.
  public static void injectDorneTiaNavigation(CurrentAgeFragment instance,
      DorneTiaNavigation dorneTiaNavigation) {
    instance.dorneTiaNavigation = dorneTiaNavigation;
  }
}
