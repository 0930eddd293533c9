/*
 * Stores the given CompositeDisposable in the VideoFragment's non-private field, unchecked, so
 * null is stored too.
 */
package com.cyvafen.utilitiesandroid.video;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class VideoFragment_MembersInjector {
  public static void injectDisposable(VideoFragment instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }
}
