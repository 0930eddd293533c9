/*
 * Declares a single method that takes a HowToVideoFragment to inject.
 */
package com.cyvafen.utilitiesandroid.howtovideo;

public interface HowToVideoFragment_GeneratedInjector {
  void injectHowToVideoFragment(HowToVideoFragment howToVideoFragment);
}
