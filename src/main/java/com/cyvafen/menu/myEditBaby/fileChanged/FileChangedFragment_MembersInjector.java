/*
 * Assigns a navigation provider and baby preferences to a FileChangedFragment's fields through two
 * independent static setters; each argument, null included, is stored as given.
 */
package com.cyvafen.menu.myEditBaby.fileChanged;

import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.navigation.IIANavigationProvider;

public final class FileChangedFragment_MembersInjector {
  public static void injectIaNavigationProvider(FileChangedFragment instance,
      IIANavigationProvider iaNavigationProvider) {
    instance.iaNavigationProvider = iaNavigationProvider;
  }

  public static void injectBabyPrefs(FileChangedFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }
}
