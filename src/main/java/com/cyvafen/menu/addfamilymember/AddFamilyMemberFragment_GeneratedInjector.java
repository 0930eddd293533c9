/*
 * Declares one method that supplies an AddFamilyMemberFragment with its dependencies.
 */
package com.cyvafen.menu.addfamilymember;

public interface AddFamilyMemberFragment_GeneratedInjector {
  void injectAddFamilyMemberFragment(AddFamilyMemberFragment addFamilyMemberFragment);
}
