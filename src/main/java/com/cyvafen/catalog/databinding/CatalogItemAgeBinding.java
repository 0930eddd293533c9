/*
 * Binds a row layout whose root is a ConstraintLayout holding a single CheckBox found under cbAge,
 * and throws if that box is absent.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.catalog.R;

public final class CatalogItemAgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child this binding exposes.
   */
  @NonNull
  public final CheckBox cbAge;

  private CatalogItemAgeBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAge) {
    this.rootView = rootView;
    this.cbAge = cbAge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemAgeBinding bind(@NonNull View rootView) {
    int id = R.id.cbAge;
    CheckBox cbAge = ViewBindings.findChildViewById(rootView, id);
    if (cbAge == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast runs only after the checkbox is found.
    return new CatalogItemAgeBinding((ConstraintLayout) rootView, cbAge);
  }
}
