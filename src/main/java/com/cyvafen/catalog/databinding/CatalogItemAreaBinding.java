/*
 * Binds a row layout whose root is a ConstraintLayout holding a single MaterialButton found under
 * btnArea, and throws if that button is absent.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.catalog.R;

public final class CatalogItemAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child exposed, a MaterialButton.
   */
  @NonNull
  public final MaterialButton btnArea;

  private CatalogItemAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnArea) {
    this.rootView = rootView;
    this.btnArea = btnArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemAreaBinding bind(@NonNull View rootView) {
    int id = R.id.btnArea;
    MaterialButton btnArea = ViewBindings.findChildViewById(rootView, id);
    if (btnArea == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException, after the button
    // was found.
    return new CatalogItemAreaBinding((ConstraintLayout) rootView, btnArea);
  }
}
