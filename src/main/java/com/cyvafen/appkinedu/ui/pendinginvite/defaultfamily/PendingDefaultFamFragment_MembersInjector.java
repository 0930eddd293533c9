/*
 * Static setters that each write one dependency straight into a field of a given
 * PendingDefaultFamFragment: its presenter, navigator and disposable container. They keep no state
 * and check nothing, so a null argument is stored as given. Because they write the fields
 * directly, those fields must stay visible from this package.
 */
package com.cyvafen.appkinedu.ui.pendinginvite.defaultfamily;

import com.cyvafen.navigation.INavigator;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class PendingDefaultFamFragment_MembersInjector {
  public static void injectPresenter(PendingDefaultFamFragment instance,
      PendingDefaultFamPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(PendingDefaultFamFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectDisposable(PendingDefaultFamFragment instance,
      CompositeDisposable disposable) {
    instance.disposable = disposable;
  }
}
