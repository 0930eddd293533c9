/*
 * Seven static setters, each assigning one argument to the MasterClassLessonFragment field of the
 * same name: baby preferences plus six navigation objects. The methods share no state and each
 * touches its own field, so callers may invoke them in any order. The direct writes require those
 * fields to be visible within this package.
 */
package com.cyvafen.catalog.v2.masterclasses.masterClassLesson;

import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.IArticleDetailNavigationProvider;
import com.cyvafen.navigation.ICatalogNavigationProvider;
import com.cyvafen.navigation.IMasterClassLessonNavigationProvider;
import com.cyvafen.navigation.ISlideshowsNavigationProvider;
import com.cyvafen.navigation.DorneTiaNavigation;

public final class MasterClassLessonFragment_MembersInjector {
  /**
   * Nothing is validated, so a null argument is written as is, and a later call overwrites an
   * earlier one.
   */
  public static void injectBabyPrefs(MasterClassLessonFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectCatalogNavigationProvider(MasterClassLessonFragment instance,
      ICatalogNavigationProvider catalogNavigationProvider) {
    instance.catalogNavigationProvider = catalogNavigationProvider;
  }

  public static void injectDorneTiaNavigation(MasterClassLessonFragment instance,
      DorneTiaNavigation dorneTiaNavigation) {
    instance.dorneTiaNavigation = dorneTiaNavigation;
  }

  /**
   * The method and field use the singular Slideshow, while the parameter type is
   * ISlideshowsNavigationProvider. Search by the field name when tracing uses.
   */
  public static void injectSlideshowNavigationProvider(MasterClassLessonFragment instance,
      ISlideshowsNavigationProvider slideshowNavigationProvider) {
    instance.slideshowNavigationProvider = slideshowNavigationProvider;
  }

  /**
   * The field name activityPlayerNavigator differs from its type,
   * IActivityDetailPlayerNavigationProvider. Keep the two in step when renaming.
   */
  public static void injectActivityPlayerNavigator(MasterClassLessonFragment instance,
      IActivityDetailPlayerNavigationProvider activityPlayerNavigator) {
    instance.activityPlayerNavigator = activityPlayerNavigator;
  }

  public static void injectArticleDetailNavigationProvider(MasterClassLessonFragment instance,
      IArticleDetailNavigationProvider articleDetailNavigationProvider) {
    instance.articleDetailNavigationProvider = articleDetailNavigationProvider;
  }

  public static void injectMasterClassLessonNavProvider(MasterClassLessonFragment instance,
      IMasterClassLessonNavigationProvider masterClassLessonNavProvider) {
    instance.masterClassLessonNavProvider = masterClassLessonNavProvider;
  }
}
