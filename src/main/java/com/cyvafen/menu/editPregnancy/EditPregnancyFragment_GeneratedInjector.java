/*
 * Declares the single method through which an EditPregnancyFragment receives its dependencies.
 */
package com.cyvafen.menu.editPregnancy;

public interface EditPregnancyFragment_GeneratedInjector {
  void injectEditPregnancyFragment(EditPregnancyFragment editPregnancyFragment);
}
