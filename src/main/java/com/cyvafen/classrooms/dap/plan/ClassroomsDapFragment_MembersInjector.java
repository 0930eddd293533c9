/*
 * Sets each dependency of ClassroomsDapFragment by writing the passed object straight into the
 * matching fragment field, with one static method per field. The methods share no state and do no
 * checking, so a null argument is stored as null and a second call replaces the earlier value. A
 * field whose method is never called keeps its prior value.
 */
package com.cyvafen.classrooms.dap.plan;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class ClassroomsDapFragment_MembersInjector {
  /**
   * Writes into the fragment's field directly rather than through a setter, so that field must
   * stay visible to this package.
   */
  public static void injectDisposable(ClassroomsDapFragment instance,
      CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectBabyPrefs(ClassroomsDapFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectFamilyPrefs(ClassroomsDapFragment instance, IFamilyPrefs familyPrefs) {
    instance.familyPrefs = familyPrefs;
  }

  public static void injectUserPrefsV2(ClassroomsDapFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectClassroomsPrefs(ClassroomsDapFragment instance,
      IClassroomsPrefs classroomsPrefs) {
    instance.classroomsPrefs = classroomsPrefs;
  }

  public static void injectEventLogger(ClassroomsDapFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectViewModelFactory(ClassroomsDapFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUserExperienceHelper(ClassroomsDapFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }
}
