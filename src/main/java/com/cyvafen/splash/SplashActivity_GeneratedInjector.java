/*
 * Single callback through which a component injects a SplashActivity instance.
 */
package com.cyvafen.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
