/*
 * Supplies SearchResultTransformer objects without dependencies; create returns one shared
 * factory, but each get builds a new transformer.
 */
package com.cyvafen.interactors.catalog.v2;

import dagger.internal.Factory;

public final class SearchResultTransformer_Factory implements Factory<SearchResultTransformer> {
  @Override
  public SearchResultTransformer get() {
    return newInstance();
  }

  /**
   * Returns the single InstanceHolder factory, which the JVM initializes once, on first access.
   */
  public static SearchResultTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchResultTransformer newInstance() {
    return new SearchResultTransformer();
  }

  private static final class InstanceHolder {
    private static final SearchResultTransformer_Factory INSTANCE = new SearchResultTransformer_Factory();
  }
}
