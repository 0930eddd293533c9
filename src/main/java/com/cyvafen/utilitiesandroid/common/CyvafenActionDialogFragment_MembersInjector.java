/*
 * Static helper that assigns the given CompositeDisposable to the fragment's disposable field,
 * overwriting any earlier value.
 */
package com.cyvafen.utilitiesandroid.common;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class CyvafenActionDialogFragment_MembersInjector {
  public static void injectDisposable(CyvafenActionDialogFragment instance,
      CompositeDisposable disposable) {
    instance.disposable = disposable;
  }
}
