/*
 * Fills each injected dependency of a RecommendedActivityBottomSheetFragment through its own
 * static setter, and each setter writes exactly one field. These dependencies are the event
 * logger, three preference stores, the user experience helper, the navigation providers and
 * several event buses. The setters keep no state, check nothing and return nothing, so a null
 * argument lands in the field as null and a later call overwrites an earlier one. Since every
 * write is a direct field assignment, the fragment's fields must stay accessible from this
 * package. No call order is required.
 */
package com.cyvafen.activitydetail.recommendedActivity;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IMenuNavigationProvider;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.GoPremiumDialogEventBus;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;

public final class RecommendedActivityBottomSheetFragment_MembersInjector {
  public static void injectEventLogger(RecommendedActivityBottomSheetFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectUserPrefsV2(RecommendedActivityBottomSheetFragment instance,
      IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectBabyPrefs(RecommendedActivityBottomSheetFragment instance,
      IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectFamilyPrefs(RecommendedActivityBottomSheetFragment instance,
      IFamilyPrefs familyPrefs) {
    instance.familyPrefs = familyPrefs;
  }

  public static void injectUserExperienceHelper(RecommendedActivityBottomSheetFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectMenuNavigationProvider(RecommendedActivityBottomSheetFragment instance,
      IMenuNavigationProvider menuNavigationProvider) {
    instance.menuNavigationProvider = menuNavigationProvider;
  }

  /**
   * This setter and the next each take a distinct event bus type, so passing one bus where the
   * other is expected fails to compile rather than miswiring at runtime.
   */
  public static void injectOpenPPEventBus(RecommendedActivityBottomSheetFragment instance,
      OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }

  public static void injectGoPremiumDialogEventBus(
      RecommendedActivityBottomSheetFragment instance,
      GoPremiumDialogEventBus goPremiumDialogEventBus) {
    instance.goPremiumDialogEventBus = goPremiumDialogEventBus;
  }

  public static void injectNavigator(RecommendedActivityBottomSheetFragment instance,
      INavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * The parameter type is ReloadActivityEventBus, resolved from this same package without an
   * import, even though the method and field names say recommended activity. Callers must pass
   * that type.
   */
  public static void injectRecommendedActivityEventBus(
      RecommendedActivityBottomSheetFragment instance,
      ReloadActivityEventBus recommendedActivityEventBus) {
    instance.recommendedActivityEventBus = recommendedActivityEventBus;
  }
}
