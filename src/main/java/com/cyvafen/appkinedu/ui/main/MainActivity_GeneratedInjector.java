/*
 * Declares one method that accepts a MainActivity for injection; implementations supply the body.
 */
package com.cyvafen.appkinedu.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
