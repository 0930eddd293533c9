/*
 * Three static setters fill a ListFamiliesFragment's presenter, prefs and disposable fields from
 * their arguments. Each call sets one field and overwrites it without any check.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies.listfamilies;

import com.cyvafen.data.IUserPrefs;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class ListFamiliesFragment_MembersInjector {
  public static void injectPresenter(ListFamiliesFragment instance,
      ListFamiliesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPrefs(ListFamiliesFragment instance, IUserPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectDisposable(ListFamiliesFragment instance,
      CompositeDisposable disposable) {
    instance.disposable = disposable;
  }
}
