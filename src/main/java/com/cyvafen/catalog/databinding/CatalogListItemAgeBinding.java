/*
 * Binds a list item whose ConstraintLayout root holds one RecyclerView carousel. bind resolves
 * that RecyclerView by id and throws a NullPointerException naming the id if it is missing. It
 * attaches no adapter or layout manager, so rvCarousel is returned as the layout defines it.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.catalog.R;

public final class CatalogListItemAgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCarousel;

  private CatalogListItemAgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCarousel) {
    this.rootView = rootView;
    this.rvCarousel = rvCarousel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogListItemAgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvCarousel;
      RecyclerView rvCarousel = ViewBindings.findChildViewById(rootView, id);
      if (rvCarousel == null) {
        break missingId;
      }

      // Only the RecyclerView lookup is null-checked. The root's class is checked by the cast,
      // which throws ClassCastException for a root that is not a ConstraintLayout.
      return new CatalogListItemAgeBinding((ConstraintLayout) rootView, rvCarousel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
