/*
 * Supplies AgeChangedFragmentEventBus objects to Dagger: get() forwards to newInstance(), so every
 * call builds a new bus, while create() returns one factory shared by all callers.
 */
package com.cyvafen.menu.editbaby;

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
public final class AgeChangedFragmentEventBus_Factory implements Factory<AgeChangedFragmentEventBus> {
  @Override
  public AgeChangedFragmentEventBus get() {
    return newInstance();
  }

  public static AgeChangedFragmentEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AgeChangedFragmentEventBus newInstance() {
    return new AgeChangedFragmentEventBus();
  }

  // The JVM initialises this holder class on first access, so the shared factory is built lazily
  // and exactly once.
  private static final class InstanceHolder {
    private static final AgeChangedFragmentEventBus_Factory INSTANCE = new AgeChangedFragmentEventBus_Factory();
  }
}
