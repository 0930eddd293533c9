/*
 * Declares one method taking the MyFamilyFragment whose members are to be filled.
 */
package com.cyvafen.menu.myFamily;

public interface MyFamilyFragment_GeneratedInjector {
  void injectMyFamilyFragment(MyFamilyFragment myFamilyFragment);
}
