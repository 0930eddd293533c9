/*
 * Declares one method taking the NoFamilyRegisteredFragment to be injected into.
 */
package com.cyvafen.menu.nofamilyregistered;

public interface NoFamilyRegisteredFragment_GeneratedInjector {
  void injectNoFamilyRegisteredFragment(NoFamilyRegisteredFragment noFamilyRegisteredFragment);
}
