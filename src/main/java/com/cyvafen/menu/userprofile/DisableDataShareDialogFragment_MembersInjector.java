/*
 * Static setters that write two dependencies straight into fields of a
 * DisableDataShareDialogFragment: a CompositeDisposable and the ConfirmCancelShareDataEventBus.
 * Each call sets its own field, so the order of calls does not matter. No argument is checked: a
 * null is stored as null, and a second call replaces the first value.
 */
package com.cyvafen.menu.userprofile;

import com.cyvafen.menu.userprofile.eventbus.ConfirmCancelShareDataEventBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class DisableDataShareDialogFragment_MembersInjector {
  public static void injectDisposable(DisableDataShareDialogFragment instance,
      CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectConfirmCancelShareDataEventBus(
      DisableDataShareDialogFragment instance,
      ConfirmCancelShareDataEventBus confirmCancelShareDataEventBus) {
    instance.confirmCancelShareDataEventBus = confirmCancelShareDataEventBus;
  }
}
