/*
 * Sets each dependency of a TapFragment through its own static method, which writes the given
 * value straight into the same-named field of the instance, so those fields must be visible within
 * this package. The dependencies include preference stores, repositories, event buses, helpers,
 * many navigation providers, a scheduler provider and a disposable container. No method reads
 * another field or calls another method, so calls can happen in any order. Nothing is validated: a
 * null argument leaves null in the field, and a repeated call leaves the last value.
 */
package com.cyvafen.tapv2;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.ICyvafenPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.inapps.repository.IInappRepository;
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider;
import com.cyvafen.navigation.IArticleDetailNavigationProvider;
import com.cyvafen.navigation.IBabyTrackerNavigationProvider;
import com.cyvafen.navigation.ICatalogNavigationProvider;
import com.cyvafen.navigation.IChatGptNavigationProvider;
import com.cyvafen.navigation.IDailyReminderNavigationProvider;
import com.cyvafen.navigation.IIANavigationProvider;
import com.cyvafen.navigation.IInappNavigationProvider;
import com.cyvafen.navigation.IMainNavigationProvider;
import com.cyvafen.navigation.IMasterClassLessonNavigationProvider;
import com.cyvafen.navigation.IMenuNavigationProvider;
import com.cyvafen.navigation.IMilestonesNavigationProvider;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.navigation.INpsNavigationProvider;
import com.cyvafen.navigation.IRateActivityNavigationProvider;
import com.cyvafen.navigation.ISlideshowsNavigationProvider;
import com.cyvafen.navigation.DorneTiaNavigation;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.clevertap.ClevertapRemoteConfigHelper;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;
import com.cyvafen.utilitiesandroid.eventbus.ia.ConvertPremiumEventBus;
import com.cyvafen.utilitiesandroid.eventbus.player.ActivityDetailStatusEventBus;
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper;
import com.cyvafen.utilitiesandroid.once.Once;
import com.cyvafen.utilitiesandroid.purchase.PurchaseValidationHelper;
import com.cyvafen.vidas.IVidasStore;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class TapFragment_MembersInjector {
  /**
   * Each setter stores a reference, not a copy, so the fragment shares this logger with whoever
   * supplied it.
   */
  public static void injectEventLogger(TapFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  /**
   * The general INavigator is held apart from the per-feature navigation providers below; setting
   * it fills no other navigation field.
   */
  public static void injectNavigator(TapFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectUserExperienceHelper(TapFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectPurchaseValidationHelper(TapFragment instance,
      PurchaseValidationHelper purchaseValidationHelper) {
    instance.purchaseValidationHelper = purchaseValidationHelper;
  }

  public static void injectOpenPPEventBus(TapFragment instance, OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }

  /**
   * The parameter and field are both userPrefsV2, unlike the userPrefs name used for the same type
   * in DorneTiaHomeFragment.
   */
  public static void injectUserPrefsV2(TapFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  /**
   * The fragment keeps three preference objects in separate fields (babyPrefs, cyvafenPrefs and
   * userPrefsV2), and each needs its own call.
   */
  public static void injectCyvafenPrefs(TapFragment instance, ICyvafenPrefs cyvafenPrefs) {
    instance.cyvafenPrefs = cyvafenPrefs;
  }

  public static void injectBabyPrefs(TapFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectInappRepository(TapFragment instance, IInappRepository inappRepository) {
    instance.inappRepository = inappRepository;
  }

  public static void injectVidasStore(TapFragment instance, IVidasStore vidasStore) {
    instance.vidasStore = vidasStore;
  }

  /**
   * This field and method use the short NavProvider suffix, as do activityPlayerNavProvider,
   * mainNavProvider and masterClassLessonNavProvider. The names here must match the fragment's
   * field names exactly.
   */
  public static void injectMilestonesNavProvider(TapFragment instance,
      IMilestonesNavigationProvider milestonesNavProvider) {
    instance.milestonesNavProvider = milestonesNavProvider;
  }

  /**
   * The parameter type is IActivityDetailPlayerNavigationProvider but the field is
   * activityPlayerNavProvider; the field name, not the type name, decides where the value lands.
   */
  public static void injectActivityPlayerNavProvider(TapFragment instance,
      IActivityDetailPlayerNavigationProvider activityPlayerNavProvider) {
    instance.activityPlayerNavProvider = activityPlayerNavProvider;
  }

  public static void injectBabyTrackerNavigationProvider(TapFragment instance,
      IBabyTrackerNavigationProvider babyTrackerNavigationProvider) {
    instance.babyTrackerNavigationProvider = babyTrackerNavigationProvider;
  }

  public static void injectRateActivityNavigationProvider(TapFragment instance,
      IRateActivityNavigationProvider rateActivityNavigationProvider) {
    instance.rateActivityNavigationProvider = rateActivityNavigationProvider;
  }

  public static void injectDailyReminderNavigationProvider(TapFragment instance,
      IDailyReminderNavigationProvider dailyReminderNavigationProvider) {
    instance.dailyReminderNavigationProvider = dailyReminderNavigationProvider;
  }

  public static void injectArticleDetailNavigationProvider(TapFragment instance,
      IArticleDetailNavigationProvider articleDetailNavigationProvider) {
    instance.articleDetailNavigationProvider = articleDetailNavigationProvider;
  }

  public static void injectMenuNavigationProvider(TapFragment instance,
      IMenuNavigationProvider menuNavigationProvider) {
    instance.menuNavigationProvider = menuNavigationProvider;
  }

  public static void injectNpsNavigationProvider(TapFragment instance,
      INpsNavigationProvider npsNavigationProvider) {
    instance.npsNavigationProvider = npsNavigationProvider;
  }

  /**
   * The fragment receives its CompositeDisposable here rather than building one. The same object
   * the caller holds is stored, so anything the caller does to it is visible to the fragment.
   */
  public static void injectDisposables(TapFragment instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectChatGptNavigationProvider(TapFragment instance,
      IChatGptNavigationProvider chatGptNavigationProvider) {
    instance.chatGptNavigationProvider = chatGptNavigationProvider;
  }

  /**
   * The singular field slideshowNavigationProvider receives the plural-named type
   * ISlideshowsNavigationProvider.
   */
  public static void injectSlideshowNavigationProvider(TapFragment instance,
      ISlideshowsNavigationProvider slideshowNavigationProvider) {
    instance.slideshowNavigationProvider = slideshowNavigationProvider;
  }

  public static void injectLeanPlumHelper(TapFragment instance, LeanPlumHelper leanPlumHelper) {
    instance.leanPlumHelper = leanPlumHelper;
  }

  public static void injectOnce(TapFragment instance, Once once) {
    instance.once = once;
  }

  public static void injectActivityDetailStatusEventBus(TapFragment instance,
      ActivityDetailStatusEventBus activityDetailStatusEventBus) {
    // OpenPPEventBus, ConvertPremiumEventBus and ActivityDetailStatusEventBus are distinct types
    // held in distinct fields, so setting one bus leaves the other two unset.
    instance.activityDetailStatusEventBus = activityDetailStatusEventBus;
  }

  public static void injectCatalogNavigationProvider(TapFragment instance,
      ICatalogNavigationProvider catalogNavigationProvider) {
    instance.catalogNavigationProvider = catalogNavigationProvider;
  }

  public static void injectSchedulerProvider(TapFragment instance,
      SchedulerProvider schedulerProvider) {
    // Only the reference is stored; this class does no scheduling or threading work of its own.
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectInappNavigationProvider(TapFragment instance,
      IInappNavigationProvider inappNavigationProvider) {
    instance.inappNavigationProvider = inappNavigationProvider;
  }

  public static void injectIaNavigationProvider(TapFragment instance,
      IIANavigationProvider iaNavigationProvider) {
    // The type IIANavigationProvider maps to the lower-case field iaNavigationProvider.
    instance.iaNavigationProvider = iaNavigationProvider;
  }

  public static void injectMainNavProvider(TapFragment instance,
      IMainNavigationProvider mainNavProvider) {
    instance.mainNavProvider = mainNavProvider;
  }

  public static void injectConvertPremiumEventBus(TapFragment instance,
      ConvertPremiumEventBus convertPremiumEventBus) {
    instance.convertPremiumEventBus = convertPremiumEventBus;
  }

  public static void injectDorneTiaNavigation(TapFragment instance,
      DorneTiaNavigation dorneTiaNavigation) {
    instance.dorneTiaNavigation = dorneTiaNavigation;
  }

  public static void injectClevertapRemoteConfigHelper(TapFragment instance,
      ClevertapRemoteConfigHelper clevertapRemoteConfigHelper) {
    instance.clevertapRemoteConfigHelper = clevertapRemoteConfigHelper;
  }

  public static void injectMasterClassLessonNavProvider(TapFragment instance,
      IMasterClassLessonNavigationProvider masterClassLessonNavProvider) {
    // Like every setter in this class, it returns nothing and makes no call into the fragment, so
    // injecting has no effect beyond this field write.
    instance.masterClassLessonNavProvider = masterClassLessonNavProvider;
  }
}
