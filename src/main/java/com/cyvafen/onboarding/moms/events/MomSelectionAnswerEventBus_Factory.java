/*
 * Produces MomSelectionAnswerEventBus objects, which need no dependencies. create hands back one
 * shared factory kept in a nested holder class, while get and newInstance build a new bus on every
 * call.
 */
package com.cyvafen.onboarding.moms.events;

import dagger.internal.Factory;

public final class MomSelectionAnswerEventBus_Factory implements Factory<MomSelectionAnswerEventBus> {
  @Override
  public MomSelectionAnswerEventBus get() {
    return newInstance();
  }

  public static MomSelectionAnswerEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MomSelectionAnswerEventBus newInstance() {
    return new MomSelectionAnswerEventBus();
  }

  private static final class InstanceHolder {
    private static final MomSelectionAnswerEventBus_Factory INSTANCE = new MomSelectionAnswerEventBus_Factory();
  }
}
