/*
 * Gives a SkillMilestonesFragment its dependencies by assigning each one directly to a
 * package-visible field. There is no validation and no required call order, so calling a setter
 * again just replaces the stored value. The fragment's presenter is not set here.
 */
package com.cyvafen.answerskillmilestones;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.SkillUpdateBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class SkillMilestonesFragment_MembersInjector {
  public static void injectViewModelFactory(SkillMilestonesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBabyPrefs(SkillMilestonesFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  /**
   * This is one of two CompositeDisposable setters. The value goes only into
   * onViewCreatedDisposable and stays separate from onCreateDisposable, unless the caller passes
   * the same instance to both.
   */
  public static void injectOnViewCreatedDisposable(SkillMilestonesFragment instance,
      CompositeDisposable onViewCreatedDisposable) {
    instance.onViewCreatedDisposable = onViewCreatedDisposable;
  }

  public static void injectOnCreateDisposable(SkillMilestonesFragment instance,
      CompositeDisposable onCreateDisposable) {
    instance.onCreateDisposable = onCreateDisposable;
  }

  /**
   * The SkillUpdateBus is stored in a field named iaUpdateBus, so trace its use by that field name
   * rather than by the type name.
   */
  public static void injectIaUpdateBus(SkillMilestonesFragment instance,
      SkillUpdateBus iaUpdateBus) {
    instance.iaUpdateBus = iaUpdateBus;
  }

  public static void injectEventLogger(SkillMilestonesFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  /**
   * MasterSkillFragment_MembersInjector also injects this type. Both fragments can hold a
   * MasterSkillEventBus, but whether it is the same instance depends on how the binding is scoped,
   * not on this setter.
   */
  public static void injectMasterSkillEventBus(SkillMilestonesFragment instance,
      MasterSkillEventBus masterSkillEventBus) {
    instance.masterSkillEventBus = masterSkillEventBus;
  }

  public static void injectSkillMilestonesEventBus(SkillMilestonesFragment instance,
      SkillMilestonesEventBus skillMilestonesEventBus) {
    instance.skillMilestonesEventBus = skillMilestonesEventBus;
  }

  public static void injectUserExperienceHelper(SkillMilestonesFragment instance,
      UserExperienceHelper userExperienceHelper) {
    instance.userExperienceHelper = userExperienceHelper;
  }
}
