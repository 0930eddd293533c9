/*
 * Assigns the passed CompositeDisposable to the fragment's field unchecked, so a null argument is
 * stored as-is.
 */
package com.cyvafen.milestones.dopamineshots;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class OnTrackDopamineFragment_MembersInjector {
  public static void injectDisposable(OnTrackDopamineFragment instance,
      CompositeDisposable disposable) {
    instance.disposable = disposable;
  }
}
