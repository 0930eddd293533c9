package com.cyvafen.utilitiesandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Only bind is offered. The layout must already be inflated; its FrameLayout root holds no views
 * of its own.
 */
public final class LockFreemiumBasicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LockFreemiumBasicBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockFreemiumBasicBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LockFreemiumBasicBinding((FrameLayout) rootView);
  }
}
