package com.cyvafen.dornetia;

/**
 * One call fills every injected field of the given DorneTiaHomeFragment.
 */
public interface DorneTiaHomeFragment_GeneratedInjector {
  void injectDorneTiaHomeFragment(DorneTiaHomeFragment dorneTiaHomeFragment);
}
