/*
 * Sets the dependencies of an ActivityDetailPlayerFragment one field at a time. Each static method
 * takes the fragment and a single value and writes that value straight into the matching field.
 * The methods share no state and check nothing, so the caller decides which ones run and in what
 * order, and a null argument is stored as given. The fields they write must be visible from this
 * package, because the assignments reach them directly.
 */
package com.cyvafen.activitydetail.activitydetailplayer;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.ads.IAdMobConfig;
import com.cyvafen.ads.banner.IBannerAdProvider;
import com.cyvafen.ads.intersticial.InterstitialAdProvider;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.ICyvafenPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.IMilestonesNavigationProvider;
import com.cyvafen.navigation.IPendingMessagesNavigationProvider;
import com.cyvafen.navigation.IRateActivityNavigationProvider;
import com.cyvafen.navigation.IVideoPlayerNavigator;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.ActivityUpdatedEventBus;
import com.cyvafen.utilitiesandroid.eventbus.FavoriteBus;
import com.cyvafen.utilitiesandroid.eventbus.GoPremiumDialogEventBus;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;
import com.cyvafen.utilitiesandroid.eventbus.milestones.MarkMilestonesDialogEventBus;
import com.cyvafen.utilitiesandroid.eventbus.player.ActivityDetailStatusEventBus;
import com.cyvafen.utilitiesandroid.eventbus.player.ChangeActivityEventBus;
import com.cyvafen.utilitiesandroid.eventbus.player.UiPlayerUpdateEventBus;
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Holds only static setters and no instance state. Nothing here creates the values, so their
 * lifetimes, and whether two parameters carry the same object, come from whoever calls these
 * methods.
 */
public final class ActivityDetailPlayerFragment_MembersInjector {
  /**
   * Stores the ViewModelProvider.Factory that the fragment can hand to a ViewModelProvider to
   * construct its view models.
   */
  public static void injectViewModelFactory(ActivityDetailPlayerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the baby preferences as given. Like every setter here, it does no null check and
   * returns nothing.
   */
  public static void injectBabyPrefs(ActivityDetailPlayerFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  /**
   * Writes the userPrefsV2 field only. injectUserPrefs writes a separate userPrefs field of the
   * same type, so both calls are needed for both fields to be set.
   */
  public static void injectUserPrefsV2(ActivityDetailPlayerFragment instance,
      IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectClassroomsPref(ActivityDetailPlayerFragment instance,
      IClassroomsPrefs classroomsPref) {
    instance.classroomsPref = classroomsPref;
  }

  public static void injectCyvafenPrefs(ActivityDetailPlayerFragment instance,
      ICyvafenPrefs cyvafenPrefs) {
    instance.cyvafenPrefs = cyvafenPrefs;
  }

  public static void injectEventLogger(ActivityDetailPlayerFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectVideoPlayerNavigator(ActivityDetailPlayerFragment instance,
      IVideoPlayerNavigator videoPlayerNavigator) {
    instance.videoPlayerNavigator = videoPlayerNavigator;
  }

  public static void injectRateActivityNavigationProvider(ActivityDetailPlayerFragment instance,
      IRateActivityNavigationProvider rateActivityNavigationProvider) {
    instance.rateActivityNavigationProvider = rateActivityNavigationProvider;
  }

  /**
   * Gives the fragment a CompositeDisposable supplied from outside rather than one it creates.
   * Subscriptions added to it therefore live as long as the supplier lets that container live.
   */
  public static void injectDisposables(ActivityDetailPlayerFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  /**
   * Each event bus arrives as an instance chosen by the caller, so whether it is shared with other
   * components depends on what the caller passes.
   */
  public static void injectUiPlayerUpdate(ActivityDetailPlayerFragment instance,
      UiPlayerUpdateEventBus uiPlayerUpdate) {
    instance.uiPlayerUpdate = uiPlayerUpdate;
  }

  public static void injectOnLoadNewActivity(ActivityDetailPlayerFragment instance,
      ChangeActivityEventBus onLoadNewActivity) {
    instance.onLoadNewActivity = onLoadNewActivity;
  }

  /**
   * The milestones dialog bus and the milestones navigation provider are set by separate calls,
   * and neither setter needs the other to have run first.
   */
  public static void injectMarkMilestonesDialogEventBus(ActivityDetailPlayerFragment instance,
      MarkMilestonesDialogEventBus markMilestonesDialogEventBus) {
    instance.markMilestonesDialogEventBus = markMilestonesDialogEventBus;
  }

  public static void injectMilestonesNavigationProvider(ActivityDetailPlayerFragment instance,
      IMilestonesNavigationProvider milestonesNavigationProvider) {
    instance.milestonesNavigationProvider = milestonesNavigationProvider;
  }

  public static void injectGoPremiumDialogEventBus(ActivityDetailPlayerFragment instance,
      GoPremiumDialogEventBus goPremiumDialogEventBus) {
    instance.goPremiumDialogEventBus = goPremiumDialogEventBus;
  }

  public static void injectPendingMessagesNavigationProvider(ActivityDetailPlayerFragment instance,
      IPendingMessagesNavigationProvider pendingMessagesNavigationProvider) {
    instance.pendingMessagesNavigationProvider = pendingMessagesNavigationProvider;
  }

  public static void injectUserExperienceHelper(ActivityDetailPlayerFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  /**
   * openPPEventBus and openPremiumProcessEventBus are both OpenPPEventBus fields filled by
   * separate calls. They point at one bus only if the caller passes the same instance to each.
   */
  public static void injectOpenPPEventBus(ActivityDetailPlayerFragment instance,
      OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }

  /**
   * The banner provider and the AdMob config are stored independently, and nothing here checks
   * that both are set.
   */
  public static void injectBannerAdProvider(ActivityDetailPlayerFragment instance,
      IBannerAdProvider bannerAdProvider) {
    instance.bannerAdProvider = bannerAdProvider;
  }

  public static void injectAdmobConfig(ActivityDetailPlayerFragment instance,
      IAdMobConfig admobConfig) {
    instance.admobConfig = admobConfig;
  }

  public static void injectOpenPremiumProcessEventBus(ActivityDetailPlayerFragment instance,
      OpenPPEventBus openPremiumProcessEventBus) {
    instance.openPremiumProcessEventBus = openPremiumProcessEventBus;
  }

  public static void injectFavoritesBus(ActivityDetailPlayerFragment instance,
      FavoriteBus favoritesBus) {
    instance.favoritesBus = favoritesBus;
  }

  public static void injectActivityUpdatedBus(ActivityDetailPlayerFragment instance,
      ActivityUpdatedEventBus activityUpdatedBus) {
    instance.activityUpdatedBus = activityUpdatedBus;
  }

  /**
   * Fills the userPrefs field, which is distinct from userPrefsV2 even though both are
   * IUserPrefsV2. A value passed here does not reach userPrefsV2.
   */
  public static void injectUserPrefs(ActivityDetailPlayerFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectLeanPlumHelper(ActivityDetailPlayerFragment instance,
      LeanPlumHelper leanPlumHelper) {
    instance.leanPlumHelper = leanPlumHelper;
  }

  /**
   * Stores the interstitial provider as given. No setter here reads another field, so the call
   * order never changes the final field values.
   */
  public static void injectInterstitialAdProvider(ActivityDetailPlayerFragment instance,
      InterstitialAdProvider interstitialAdProvider) {
    instance.interstitialAdProvider = interstitialAdProvider;
  }

  public static void injectActivityDetailStatusEventBus(ActivityDetailPlayerFragment instance,
      ActivityDetailStatusEventBus activityDetailStatusEventBus) {
    instance.activityDetailStatusEventBus = activityDetailStatusEventBus;
  }
}
