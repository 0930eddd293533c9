/*
 * Sets each dependency of a MilestoneHomeFragment through its own static method, which writes one
 * field directly, so none of these fields can be private. The methods share no state and check
 * nothing: each call overwrites its field, and a null argument is stored as given. Their order
 * among themselves does not matter to this code, but each must run before the fragment reads the
 * matching field.
 */
package com.cyvafen.milestones.home;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.answerskillmilestones.SkillMilestonesEventBus;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.navigation.IIANavigationProvider;
import com.cyvafen.skillassessmentlist.SkillAssessmentListEventBus;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus;
import com.cyvafen.utilitiesandroid.eventbus.ia.InitialAssessmentEventBus;
import com.cyvafen.utilitiesandroid.once.Once;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class MilestoneHomeFragment_MembersInjector {
  /**
   * The presenter is only stored here; nothing in this class links it to the fragment or starts
   * it.
   */
  public static void injectPresenter(MilestoneHomeFragment instance, MilestoneHomePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectBabyPrefs(MilestoneHomeFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectEventLogger(MilestoneHomeFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectSkillAssessmentListEventBus(MilestoneHomeFragment instance,
      SkillAssessmentListEventBus skillAssessmentListEventBus) {
    instance.skillAssessmentListEventBus = skillAssessmentListEventBus;
  }

  public static void injectSkillMilestonesEventBus(MilestoneHomeFragment instance,
      SkillMilestonesEventBus skillMilestonesEventBus) {
    instance.skillMilestonesEventBus = skillMilestonesEventBus;
  }

  public static void injectIaNavigationProvider(MilestoneHomeFragment instance,
      IIANavigationProvider iaNavigationProvider) {
    instance.iaNavigationProvider = iaNavigationProvider;
  }

  public static void injectUserExperienceHelper(MilestoneHomeFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }

  public static void injectOpenPPEventBus(MilestoneHomeFragment instance,
      OpenPPEventBus openPPEventBus) {
    instance.openPPEventBus = openPPEventBus;
  }

  /**
   * Three separate CompositeDisposable fields are set independently; passing one instance to all
   * three would make them share a single container, so clearing it through one field would also
   * clear what the other two hold.
   */
  public static void injectDisposable(MilestoneHomeFragment instance,
      CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectOnCreateDisposable(MilestoneHomeFragment instance,
      CompositeDisposable onCreateDisposable) {
    instance.onCreateDisposable = onCreateDisposable;
  }

  public static void injectOnStartDisposable(MilestoneHomeFragment instance,
      CompositeDisposable onStartDisposable) {
    instance.onStartDisposable = onStartDisposable;
  }

  /**
   * Once is assigned like the other fields; this class neither reads nor resets it.
   */
  public static void injectOnce(MilestoneHomeFragment instance, Once once) {
    instance.once = once;
  }

  public static void injectInitialAssessmentEventBus(MilestoneHomeFragment instance,
      InitialAssessmentEventBus initialAssessmentEventBus) {
    instance.initialAssessmentEventBus = initialAssessmentEventBus;
  }
}
