/*
 * Supplies new FeedbackEventBus objects. create() always returns the single factory held by
 * InstanceHolder, which Java builds the first time INSTANCE is read. get() and newInstance() build
 * a fresh bus on every call.
 */
package com.cyvafen.catalog.v2.masterclasses.feedback;

import dagger.internal.Factory;

public final class FeedbackEventBus_Factory implements Factory<FeedbackEventBus> {
  @Override
  public FeedbackEventBus get() {
    return newInstance();
  }

  public static FeedbackEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedbackEventBus newInstance() {
    return new FeedbackEventBus();
  }

  private static final class InstanceHolder {
    private static final FeedbackEventBus_Factory INSTANCE = new FeedbackEventBus_Factory();
  }
}
