/*
 * Wraps a layout consisting of a single MaterialCardView with no ID-bound children, so bind only
 * checks the root for null and casts it; a root of another type fails with ClassCastException.
 */
package com.cyvafen.utilitiesandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ViewComingSoonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private ViewComingSoonBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComingSoonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewComingSoonBinding((MaterialCardView) rootView);
  }
}
