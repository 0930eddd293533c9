/*
 * Static helpers that each assign one collaborator to the matching field of a given
 * ArticleDetailFragment: the event logger, baby and user preferences, the experience helper, a
 * DorneTiaNavigation, and several navigation providers. The methods hold no state and do not
 * depend on each other, so the order of calls does not matter. None checks its arguments, so null
 * is stored as given. They write the fields directly, so those fields cannot be private and must
 * stay visible from this package.
 */
package com.cyvafen.articledetail;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.IMasterClassLessonNavigationProvider;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.navigation.ISlideshowsNavigationProvider;
import com.cyvafen.navigation.DorneTiaNavigation;
import com.cyvafen.utilities.helper.UserExperienceHelper;

public final class ArticleDetailFragment_MembersInjector {
  public static void injectEventLogger(ArticleDetailFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectBabyPrefs(ArticleDetailFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectUserPrefs(ArticleDetailFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectUserExperienceHelper(ArticleDetailFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectDorneTiaNavigation(ArticleDetailFragment instance,
      DorneTiaNavigation dorneTiaNavigation) {
    instance.dorneTiaNavigation = dorneTiaNavigation;
  }

  public static void injectNavigator(ArticleDetailFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * The field is singular while its type's name is plural. Only the field name ties this setter to
   * the fragment, so a rename on either side must be matched here.
   */
  public static void injectSlideshowNavigationProvider(ArticleDetailFragment instance,
      ISlideshowsNavigationProvider slideshowNavigationProvider) {
    instance.slideshowNavigationProvider = slideshowNavigationProvider;
  }

  /**
   * The field is named activityPlayerNavigator, not after its type
   * IActivityDetailPlayerNavigationProvider. Renaming that field means changing this assignment
   * too.
   */
  public static void injectActivityPlayerNavigator(ArticleDetailFragment instance,
      IActivityDetailPlayerNavigationProvider activityPlayerNavigator) {
    instance.activityPlayerNavigator = activityPlayerNavigator;
  }

  public static void injectMasterClassLessonNavProvider(ArticleDetailFragment instance,
      IMasterClassLessonNavigationProvider masterClassLessonNavProvider) {
    instance.masterClassLessonNavProvider = masterClassLessonNavProvider;
  }
}
