/*
 * Binds an item layout that is a single MaterialButton: the root itself serves as actionButton, so
 * bind does no id lookup.
 */
package com.cyvafen.activitydetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ItemActionMenuBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton actionButton;

  private ItemActionMenuBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionMenuBinding bind(@NonNull View rootView) {
    // A null root is rejected with an exception whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is any other view type.
    MaterialButton actionButton = (MaterialButton) rootView;

    return new ItemActionMenuBinding((MaterialButton) rootView, actionButton);
  }
}
