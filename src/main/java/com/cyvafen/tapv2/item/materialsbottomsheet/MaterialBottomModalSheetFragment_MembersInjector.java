/*
 * Static setters that write an event logger and a CompositeDisposable straight into a
 * MaterialBottomModalSheetFragment's fields. Each one does a single assignment with no checks, so
 * they can be called in any order and a null argument is stored unchanged.
 */
package com.cyvafen.tapv2.item.materialsbottomsheet;

import com.cyvafen.analytics.IEventLogger;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class MaterialBottomModalSheetFragment_MembersInjector {
  public MaterialBottomModalSheetFragment_MembersInjector() {
  }

  public static void injectEventLogger(MaterialBottomModalSheetFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectDisposables(MaterialBottomModalSheetFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
