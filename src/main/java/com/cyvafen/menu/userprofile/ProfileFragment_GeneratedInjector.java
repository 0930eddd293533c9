/*
 * Declares one method that accepts a ProfileFragment instance, and nothing else.
 */
package com.cyvafen.menu.userprofile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
