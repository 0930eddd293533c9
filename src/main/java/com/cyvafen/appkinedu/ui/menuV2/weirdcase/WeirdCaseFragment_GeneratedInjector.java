/*
 * Declares a single method that receives a WeirdCaseFragment, with behaviour left to
 * implementations.
 */
package com.cyvafen.appkinedu.ui.menuV2.weirdcase;

public interface WeirdCaseFragment_GeneratedInjector {
  void injectWeirdCaseFragment(WeirdCaseFragment weirdCaseFragment);
}
