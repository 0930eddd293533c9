/*
 * Static setters that fill eleven fields of a MarkActivityFragment: its ActivityPresenter, an
 * event logger, user and baby preference stores, a helper, an in-app repository, a rating
 * navigation provider, two event buses, disposables and a store. Each method does one plain field
 * write with no checks or side effects, so the calls can run in any order and a null is stored
 * unchanged. The setters only write, and nothing here reads the fields back.
 */
package com.cyvafen.tapv2.markactivity;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.inapps.repository.IInappRepository;
import com.cyvafen.navigation.IRateActivityNavigationProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.dapclassrooms.ActivityUpdatedEventBus;
import com.cyvafen.utilitiesandroid.eventbus.milestones.MarkMilestonesDialogEventBus;
import com.cyvafen.vidas.IVidasStore;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class MarkActivityFragment_MembersInjector {
  /**
   * Holds no state; the static setters do not need an instance.
   */
  public MarkActivityFragment_MembersInjector() {
  }

  /**
   * Only stores the presenter reference; nothing here connects the presenter to the fragment
   * beyond this assignment.
   */
  public static void injectPresenter(MarkActivityFragment instance, ActivityPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEventLogger(MarkActivityFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectUserPrefsV2(MarkActivityFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectUserExperienceHelper(MarkActivityFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectInappRepository(MarkActivityFragment instance,
      IInappRepository inappRepository) {
    instance.inappRepository = inappRepository;
  }

  public static void injectRateActivityNavigationProvider(MarkActivityFragment instance,
      IRateActivityNavigationProvider rateActivityNavigationProvider) {
    instance.rateActivityNavigationProvider = rateActivityNavigationProvider;
  }

  /**
   * The two event buses have distinct types and go to separate fields, so passing one in place of
   * the other does not compile.
   */
  public static void injectActivityUpdatedEventBus(MarkActivityFragment instance,
      ActivityUpdatedEventBus activityUpdatedEventBus) {
    instance.activityUpdatedEventBus = activityUpdatedEventBus;
  }

  public static void injectMarkMilestonesEventBus(MarkActivityFragment instance,
      MarkMilestonesDialogEventBus markMilestonesEventBus) {
    instance.markMilestonesEventBus = markMilestonesEventBus;
  }

  /**
   * Assigning a new CompositeDisposable drops the previous reference without disposing it.
   */
  public static void injectDisposables(MarkActivityFragment instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectVidasStore(MarkActivityFragment instance, IVidasStore vidasStore) {
    instance.vidasStore = vidasStore;
  }

  public static void injectBabyPrefs(MarkActivityFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }
}
