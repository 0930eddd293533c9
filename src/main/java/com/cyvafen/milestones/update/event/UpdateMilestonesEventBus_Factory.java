/*
 * Supplies UpdateMilestonesEventBus objects to Dagger. get() forwards to newInstance(), so each
 * call constructs a fresh bus, and create() returns a single factory that all callers share.
 */
package com.cyvafen.milestones.update.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateMilestonesEventBus_Factory implements Factory<UpdateMilestonesEventBus> {
  @Override
  public UpdateMilestonesEventBus get() {
    return newInstance();
  }

  public static UpdateMilestonesEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateMilestonesEventBus newInstance() {
    return new UpdateMilestonesEventBus();
  }

  // The JVM initialises this nested holder only on first access, so the shared factory is created
  // once and lazily.
  private static final class InstanceHolder {
    private static final UpdateMilestonesEventBus_Factory INSTANCE = new UpdateMilestonesEventBus_Factory();
  }
}
