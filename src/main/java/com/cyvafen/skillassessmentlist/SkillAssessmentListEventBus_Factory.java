/*
 * Dagger factory whose get builds a new SkillAssessmentListEventBus on every call; create always
 * hands out the same factory object.
 */
package com.cyvafen.skillassessmentlist;

import dagger.internal.Factory;

public final class SkillAssessmentListEventBus_Factory implements Factory<SkillAssessmentListEventBus> {
  @Override
  public SkillAssessmentListEventBus get() {
    return newInstance();
  }

  public static SkillAssessmentListEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SkillAssessmentListEventBus newInstance() {
    return new SkillAssessmentListEventBus();
  }

  /**
   * The holder class delays building the single factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final SkillAssessmentListEventBus_Factory INSTANCE = new SkillAssessmentListEventBus_Factory();
  }
}
