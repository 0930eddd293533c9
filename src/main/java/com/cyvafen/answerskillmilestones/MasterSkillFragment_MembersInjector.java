/*
 * Gives a MasterSkillFragment its dependencies by writing each one straight into a field of the
 * same package. The setters are independent of one another and need no call order. Each stores
 * whatever it is passed without checking it, so a second call overwrites the first.
 */
package com.cyvafen.answerskillmilestones;

import com.cyvafen.data.IBabyPrefs;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class MasterSkillFragment_MembersInjector {
  public static void injectMasterSkillEventBus(MasterSkillFragment instance,
      MasterSkillEventBus masterSkillEventBus) {
    instance.masterSkillEventBus = masterSkillEventBus;
  }

  public static void injectPresenter(MasterSkillFragment instance, MasterSkillPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDisposables(MasterSkillFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectBabyPrefs(MasterSkillFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }
}
