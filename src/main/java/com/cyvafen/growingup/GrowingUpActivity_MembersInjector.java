/*
 * Static helpers that write the presenter, disposable and babyPrefs fields of an existing
 * GrowingUpActivity directly, one field per method, so those fields cannot be private.
 */
package com.cyvafen.growingup;

import com.cyvafen.data.IBabyPrefs;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class GrowingUpActivity_MembersInjector {
  public static void injectPresenter(GrowingUpActivity instance, GrowingUpPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDisposable(GrowingUpActivity instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectBabyPrefs(GrowingUpActivity instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }
}
