/*
 * Contract with one void method that accepts a CollectionDetailFragment to inject.
 */
package com.cyvafen.catalog.explore.collectiondetail;

public interface CollectionDetailFragment_GeneratedInjector {
  void injectCollectionDetailFragment(CollectionDetailFragment collectionDetailFragment);
}
