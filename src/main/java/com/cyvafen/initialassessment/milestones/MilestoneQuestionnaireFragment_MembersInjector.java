/*
 * Writes ready-made dependencies straight into the fields of a MilestoneQuestionnaireFragment,
 * with one static method for each of its seven fields. Each method assigns its argument to one
 * same-named field of the given instance. There is no null check and no required order, so a null
 * argument is stored as null and a second call overwrites the first value.
 */
package com.cyvafen.initialassessment.milestones;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilitiesandroid.NetworkUtils;
import com.cyvafen.utilitiesandroid.eventbus.SkillUpdateBus;

public final class MilestoneQuestionnaireFragment_MembersInjector {
  /**
   * Writing the field directly only works because the fragment's fields are visible from this
   * package; making them private would stop these methods from compiling.
   */
  public static void injectEventLogger(MilestoneQuestionnaireFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectIaUpdateBus(MilestoneQuestionnaireFragment instance,
      SkillUpdateBus iaUpdateBus) {
    instance.iaUpdateBus = iaUpdateBus;
  }

  public static void injectViewModelFactory(MilestoneQuestionnaireFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNetworkUtils(MilestoneQuestionnaireFragment instance,
      NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectUserPrefs(MilestoneQuestionnaireFragment instance,
      IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectFamilyPref(MilestoneQuestionnaireFragment instance,
      IFamilyPrefs familyPref) {
    instance.familyPref = familyPref;
  }

  public static void injectClassroomsPref(MilestoneQuestionnaireFragment instance,
      IClassroomsPrefs classroomsPref) {
    instance.classroomsPref = classroomsPref;
  }
}
