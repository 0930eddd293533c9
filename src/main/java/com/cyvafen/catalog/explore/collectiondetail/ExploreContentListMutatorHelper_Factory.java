/*
 * Supplies ExploreContentListMutatorHelper, which takes no dependencies. create() always returns
 * one shared factory, while each get() still builds a fresh helper.
 */
package com.cyvafen.catalog.explore.collectiondetail;

import dagger.internal.Factory;

@SuppressWarnings("rawtypes")
public final class ExploreContentListMutatorHelper_Factory implements Factory<ExploreContentListMutatorHelper> {
  @Override
  public ExploreContentListMutatorHelper get() {
    return newInstance();
  }

  public static ExploreContentListMutatorHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExploreContentListMutatorHelper newInstance() {
    return new ExploreContentListMutatorHelper();
  }

  /**
   * This holder class is initialised only when create() first reads INSTANCE, so the shared
   * factory is made lazily and exactly once, under the JVM's class-initialisation locking.
   */
  @SuppressWarnings("rawtypes")
  private static final class InstanceHolder {
    private static final ExploreContentListMutatorHelper_Factory INSTANCE = new ExploreContentListMutatorHelper_Factory();
  }
}
