package com.cyvafen.tapv2.markactivity;

/**
 * Implementors take the fragment and set its injected members on that instance.
 */
public interface MarkActivityFragment_GeneratedInjector {
  void injectMarkActivityFragment(MarkActivityFragment markActivityFragment);
}
