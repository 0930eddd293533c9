/*
 * Static setters each copy one dependency into a field of a given InappFragment, covering logging,
 * scheduling, disposal, navigation, marketing and user preferences, an in-app event bus and a
 * helper. The setters are independent and can run in any order. Each assigns without a null check,
 * and a repeated call replaces the earlier value.
 */
package com.cyvafen.inapps;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IMktPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.inapps.events.InAppEventBus;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class InappFragment_MembersInjector {
  public static void injectEventLogger(InappFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectSchedulerProvider(InappFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  /**
   * This setter writes a field named disposable, singular, not disposables, so a rename in
   * InappFragment must change this line to match.
   */
  public static void injectDisposable(InappFragment instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectNavigator(InappFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectMktPrefs(InappFragment instance, IMktPrefs mktPrefs) {
    instance.mktPrefs = mktPrefs;
  }

  public static void injectInAppEventBus(InappFragment instance,
      InAppEventBus inAppEventBus) {
    instance.inAppEventBus = inAppEventBus;
  }

  /**
   * The setter takes an IUserPrefsV2 but writes a field named userPrefs.
   */
  public static void injectUserPrefs(InappFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectUserExperienceHelper(InappFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }
}
