/*
 * Single callback through which a component injects a SplashFragment instance.
 */
package com.cyvafen.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
