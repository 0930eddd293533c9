/*
 * Sets six collaborators on a CreateUserProfileFragment by assigning its fields directly, with one
 * static method per field. The fields must therefore be visible within this package. The methods
 * share no state and do not depend on each other, so the shown code requires no call order.
 * Calling the same method again replaces the value it set earlier.
 */
package com.cyvafen.onboarding.createuser;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IMktPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.SchedulerProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@SuppressWarnings({
    "SpellCheckingInspection",
    "RedundantSuppression"
})
public final class CreateUserProfileFragment_MembersInjector {
  public static void injectEventLogger(CreateUserProfileFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectSchedulerProvider(CreateUserProfileFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectDisposables(CreateUserProfileFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectClassroomsPrefs(CreateUserProfileFragment instance,
      IClassroomsPrefs classroomsPrefs) {
    instance.classroomsPrefs = classroomsPrefs;
  }

  public static void injectMktPrefs(CreateUserProfileFragment instance, IMktPrefs mktPrefs) {
    instance.mktPrefs = mktPrefs;
  }

  public static void injectUserPrefs(CreateUserProfileFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
