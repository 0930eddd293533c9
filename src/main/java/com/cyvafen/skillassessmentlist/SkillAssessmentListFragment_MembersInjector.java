/*
 * Static helpers that each assign one dependency straight into a field of a
 * SkillAssessmentListFragment, so those fields cannot be private. No method checks its argument,
 * so whatever the caller passes, null included, ends up in the field, and the calls may run in any
 * order.
 */
package com.cyvafen.skillassessmentlist;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.answerskillmilestones.MasterSkillEventBus;
import com.cyvafen.data.IBabyPrefs;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class SkillAssessmentListFragment_MembersInjector {
  public static void injectViewModelFactory(SkillAssessmentListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSkillAssessmentListEventBus(SkillAssessmentListFragment instance,
      SkillAssessmentListEventBus skillAssessmentListEventBus) {
    instance.skillAssessmentListEventBus = skillAssessmentListEventBus;
  }

  public static void injectMasterSkillEventBus(SkillAssessmentListFragment instance,
      MasterSkillEventBus masterSkillEventBus) {
    instance.masterSkillEventBus = masterSkillEventBus;
  }

  /**
   * The fragment receives its CompositeDisposable from outside rather than creating its own.
   */
  public static void injectDisposable(SkillAssessmentListFragment instance,
      CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectBabyPrefs(SkillAssessmentListFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }
}
