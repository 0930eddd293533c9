/*
 * Declares one void method that fills an existing AffiliatesFragment's fields in place.
 */
package com.cyvafen.affiliate;

// Injects AffiliatesFragment members.
public interface AffiliatesFragment_GeneratedInjector {
  void injectAffiliatesFragment(AffiliatesFragment affiliatesFragment);
}
