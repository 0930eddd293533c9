/*
 * Binds a suggestion item whose whole layout is a single MaterialButton: bind null-checks the root
 * and casts it, and btnSuggestion and getRoot both return that same button.
 */
package com.cyvafen.utilitiesandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ItemSuggestionBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton btnSuggestion;

  private ItemSuggestionBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton btnSuggestion) {
    this.rootView = rootView;
    this.btnSuggestion = btnSuggestion;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens, so a root of any other view type fails here with ClassCastException
    // rather than the missing-view error.
    MaterialButton btnSuggestion = (MaterialButton) rootView;

    return new ItemSuggestionBinding((MaterialButton) rootView, btnSuggestion);
  }
}
