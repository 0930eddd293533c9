/*
 * Supplies SearchActivityItemTransformer objects, which need no dependencies, so one shared
 * factory serves every caller while get builds a new transformer on each call.
 */
package com.cyvafen.interactors.catalog.v2;

import dagger.internal.Factory;

public final class SearchActivityItemTransformer_Factory implements Factory<SearchActivityItemTransformer> {
  @Override
  public SearchActivityItemTransformer get() {
    return newInstance();
  }

  /**
   * Returns the single factory in InstanceHolder, which the JVM creates once, on first use.
   */
  public static SearchActivityItemTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchActivityItemTransformer newInstance() {
    return new SearchActivityItemTransformer();
  }

  private static final class InstanceHolder {
    private static final SearchActivityItemTransformer_Factory INSTANCE = new SearchActivityItemTransformer_Factory();
  }
}
