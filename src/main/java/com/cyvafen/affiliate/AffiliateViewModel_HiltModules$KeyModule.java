/*
 * Exposes one static provide() that always returns true, with no inputs or state.
 */
package com.cyvafen.affiliate;

public final class AffiliateViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
