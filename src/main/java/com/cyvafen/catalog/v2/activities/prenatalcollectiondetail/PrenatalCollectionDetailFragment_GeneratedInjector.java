/*
 * Declares one method that takes a PrenatalCollectionDetailFragment and returns nothing; what it
 * does with the fragment is left to implementations.
 */
package com.cyvafen.catalog.v2.activities.prenatalcollectiondetail;

public interface PrenatalCollectionDetailFragment_GeneratedInjector {
  void injectPrenatalCollectionDetailFragment(
      PrenatalCollectionDetailFragment prenatalCollectionDetailFragment);
}
