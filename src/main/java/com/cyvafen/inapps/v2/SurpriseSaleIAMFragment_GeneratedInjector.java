/*
 * Declares one method through which an injector fills a SurpriseSaleIAMFragment's dependencies.
 */
package com.cyvafen.inapps.v2;

public interface SurpriseSaleIAMFragment_GeneratedInjector {
  void injectSurpriseSaleIAMFragment(SurpriseSaleIAMFragment surpriseSaleIAMFragment);
}
