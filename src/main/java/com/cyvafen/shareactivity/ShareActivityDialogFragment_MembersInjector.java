/*
 * Static setters that write injected dependencies straight into non-private fields of
 * ShareActivityDialogFragment: a view-model factory, an installed-apps checker and a
 * CompositeDisposable. Each method assigns one field and does no null check, so whatever value it
 * receives, including null, is stored.
 */
package com.cyvafen.shareactivity;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.shareactivity.util.InstalledAppsChecker;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class ShareActivityDialogFragment_MembersInjector {
  public static void injectViewModelFactory(ShareActivityDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectInstalledAppsChecker(ShareActivityDialogFragment instance,
      InstalledAppsChecker installedAppsChecker) {
    instance.installedAppsChecker = installedAppsChecker;
  }

  public static void injectDisposable(ShareActivityDialogFragment instance,
      CompositeDisposable disposable) {
    instance.disposable = disposable;
  }
}
