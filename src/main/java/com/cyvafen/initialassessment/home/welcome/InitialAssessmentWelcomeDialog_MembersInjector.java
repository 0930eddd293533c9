/*
 * Sets the dialog's disposables, user preferences and user-experience helper by writing straight
 * into its fields, one static method per field. Nothing is checked or ordered, so a caller can
 * fill the fields after the dialog is constructed, in any order.
 */
package com.cyvafen.initialassessment.home.welcome;

import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class InitialAssessmentWelcomeDialog_MembersInjector {
  public static void injectDisposables(InitialAssessmentWelcomeDialog instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectUserPrefsV2(InitialAssessmentWelcomeDialog instance,
      IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectUserExperienceHelper(InitialAssessmentWelcomeDialog instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }
}
