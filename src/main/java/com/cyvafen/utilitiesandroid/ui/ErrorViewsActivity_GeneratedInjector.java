/*
 * Declares a single method that takes an ErrorViewsActivity to inject.
 */
package com.cyvafen.utilitiesandroid.ui;

public interface ErrorViewsActivity_GeneratedInjector {
  void injectErrorViewsActivity(ErrorViewsActivity errorViewsActivity);
}
