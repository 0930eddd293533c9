/*
 * Stores a DefaultFamilyPresenter and a CompositeDisposable in a DefaultFamilyFragment's fields.
 * Each static setter overwrites its field without checking its argument.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies.defaultfamilyflow;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class DefaultFamilyFragment_MembersInjector {
  public static void injectPresenter(DefaultFamilyFragment instance,
      DefaultFamilyPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDisposable(DefaultFamilyFragment instance,
      CompositeDisposable disposable) {
    instance.disposable = disposable;
  }
}
