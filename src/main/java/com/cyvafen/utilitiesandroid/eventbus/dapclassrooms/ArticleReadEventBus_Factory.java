/*
 * Dagger factory that gives a new ArticleReadEventBus on each get(), while create() returns a
 * single factory instance kept in a nested holder.
 */
package com.cyvafen.utilitiesandroid.eventbus.dapclassrooms;

import dagger.internal.Factory;

public final class ArticleReadEventBus_Factory implements Factory<ArticleReadEventBus> {
  @Override
  public ArticleReadEventBus get() {
    return newInstance();
  }

  public static ArticleReadEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ArticleReadEventBus newInstance() {
    return new ArticleReadEventBus();
  }

  private static final class InstanceHolder {
    private static final ArticleReadEventBus_Factory INSTANCE = new ArticleReadEventBus_Factory();
  }
}
