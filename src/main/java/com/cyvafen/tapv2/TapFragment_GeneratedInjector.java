/*
 * Declares the single call that fills a TapFragment's injected fields.
 */
package com.cyvafen.tapv2;

public interface TapFragment_GeneratedInjector {
  void injectTapFragment(TapFragment tapFragment);
}
