/*
 * Wraps a MaterialCardView with no addressable children, so the binding holds only its root. bind
 * rejects null with a NullPointerException whose message is rootView, and the cast throws
 * ClassCastException for any other view type.
 */
package com.cyvafen.classrooms.dap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ItemEmptyPlanBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private ItemEmptyPlanBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyPlanBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEmptyPlanBinding((MaterialCardView) rootView);
  }
}
