/*
 * Declares the single method through which an EditProfileFragment receives its dependencies.
 */
package com.cyvafen.menu.editprofile;

public interface EditProfileFragment_GeneratedInjector {
  void injectEditProfileFragment(EditProfileFragment editProfileFragment);
}
