/*
 * Declares one method that supplies a given IAMFragment instance with its dependencies.
 */
package com.cyvafen.inapps.v2;

public interface IAMFragment_GeneratedInjector {
  void injectIAMFragment(IAMFragment iAMFragment);
}
