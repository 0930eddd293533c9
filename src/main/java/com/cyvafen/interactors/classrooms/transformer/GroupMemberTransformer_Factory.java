/*
 * Supplies GroupMemberTransformer objects, which take no dependencies; create() hands out one
 * shared factory, while get() still builds a new transformer on each call.
 */
package com.cyvafen.interactors.classrooms.transformer;

import dagger.internal.Factory;

public final class GroupMemberTransformer_Factory implements Factory<GroupMemberTransformer> {
  @Override
  public GroupMemberTransformer get() {
    return newInstance();
  }

  public static GroupMemberTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GroupMemberTransformer newInstance() {
    return new GroupMemberTransformer();
  }

  /**
   * The JVM initializes this nested class only when create() first reads INSTANCE, so the shared
   * factory is made lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final GroupMemberTransformer_Factory INSTANCE = new GroupMemberTransformer_Factory();
  }
}
