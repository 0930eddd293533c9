/*
 * Four independent static setters copy a navigator, presenter, user preferences and disposable
 * container into a CreateOwnFamilyFragment's fields. The calls share no state and can run in any
 * order. Each overwrites its field and stores a null exactly as given.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies.createownfamily;

import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.INavigator;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class CreateOwnFamilyFragment_MembersInjector {
  public static void injectNavigator(CreateOwnFamilyFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(CreateOwnFamilyFragment instance,
      CreateOwnFamilyPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserPrefs(CreateOwnFamilyFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  /**
   * Assigns the container directly, so a CompositeDisposable already stored is dropped without
   * being disposed.
   */
  public static void injectDisposable(CreateOwnFamilyFragment instance,
      CompositeDisposable disposable) {
    instance.disposable = disposable;
  }
}
