/*
 * Static helpers that each write one supplied dependency into a field of a
 * ClassroomsInviteFragment: baby prefs, a disposable container, a navigation provider, a
 * transformer from classrooms babies to IA babies, a navigator and an event logger. No helper
 * reads or depends on another's field, so they can run in any order, and none checks its argument,
 * so null is stored as given.
 */
package com.cyvafen.onboarding.classroomsinvite;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.navigation.IIANavigationProvider;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.onboarding.classroomsinvite.util.ClassroomsBabiesToIABabiesTransformer;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class ClassroomsInviteFragment_MembersInjector {
  public static void injectBabyPrefs(ClassroomsInviteFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  /**
   * Only the reference is stored, so the fragment and the caller share the same
   * CompositeDisposable instance; disposing it from either side affects both.
   */
  public static void injectDisposables(ClassroomsInviteFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectIaNavProvider(ClassroomsInviteFragment instance,
      IIANavigationProvider iaNavProvider) {
    instance.iaNavProvider = iaNavProvider;
  }

  /**
   * Assigns the transformer instance by reference; the fragment uses whatever object the caller
   * supplies rather than building its own.
   */
  public static void injectClassroomsBabiesToIABabiesTransformer(
      ClassroomsInviteFragment instance,
      ClassroomsBabiesToIABabiesTransformer classroomsBabiesToIABabiesTransformer) {
    instance.classroomsBabiesToIABabiesTransformer = classroomsBabiesToIABabiesTransformer;
  }

  public static void injectNavigator(ClassroomsInviteFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventLogger(ClassroomsInviteFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
