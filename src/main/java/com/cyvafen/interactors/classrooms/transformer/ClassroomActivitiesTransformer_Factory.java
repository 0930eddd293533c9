/*
 * Supplies ClassroomActivitiesTransformer objects through Dagger's Factory interface. The
 * transformer needs no dependencies, so create() always returns the one shared factory, while
 * get() builds a new transformer on every call.
 */
package com.cyvafen.interactors.classrooms.transformer;

import dagger.internal.Factory;

@SuppressWarnings("ALL")
public final class ClassroomActivitiesTransformer_Factory implements Factory<ClassroomActivitiesTransformer> {
  @Override
  public ClassroomActivitiesTransformer get() {
    return newInstance();
  }

  public static ClassroomActivitiesTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClassroomActivitiesTransformer newInstance() {
    return new ClassroomActivitiesTransformer();
  }

  /**
   * The nested holder creates the shared factory only when create() first reads INSTANCE, because
   * the JVM initializes a class lazily.
   */
  private static final class InstanceHolder {
    private static final ClassroomActivitiesTransformer_Factory INSTANCE = new ClassroomActivitiesTransformer_Factory();
  }
}
