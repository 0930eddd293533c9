/*
 * Binds a year-range chip layout: a ConstraintLayout root holding one MaterialButton. bind looks
 * the button up by id and returns it with the root, or throws a NullPointerException with its
 * resource name when it is missing.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.catalog.R;

public final class CatalogYearRangeChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton yearRange;

  private CatalogYearRangeChipBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton yearRange) {
    this.rootView = rootView;
    this.yearRange = yearRange;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogYearRangeChipBinding bind(@NonNull View rootView) {
    // On a missing child, fall through to report its resource name.
    int id;
    missingId: {
      // With one child there is one lookup, so any missing-view message from this method names
      // yearRange.
      id = R.id.yearRange;
      MaterialButton yearRange = ViewBindings.findChildViewById(rootView, id);
      if (yearRange == null) {
        break missingId;
      }

      // The cast runs only after the button is found, so a root of another type throws
      // ClassCastException instead.
      return new CatalogYearRangeChipBinding((ConstraintLayout) rootView, yearRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
