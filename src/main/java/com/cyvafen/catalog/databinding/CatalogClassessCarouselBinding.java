/*
 * Binds a carousel section: a ConstraintLayout root with a view-all button, a RecyclerView for the
 * items and a section title. bind resolves these three children in order and returns a binding
 * only if all exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.catalog.R;

public final class CatalogClassessCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnViewAll;

  @NonNull
  public final RecyclerView rvCarousel;

  @NonNull
  public final TextView tvSectionTitle;

  private CatalogClassessCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnViewAll, @NonNull RecyclerView rvCarousel,
      @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.btnViewAll = btnViewAll;
    this.rvCarousel = rvCarousel;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogClassessCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnViewAll;
      MaterialButton btnViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAll == null) {
        break missingId;
      }

      id = R.id.rvCarousel;
      // This lookup runs only after btnViewAll is found, so when both are missing the error names
      // btnViewAll rather than rvCarousel.
      RecyclerView rvCarousel = ViewBindings.findChildViewById(rootView, id);
      if (rvCarousel == null) {
        break missingId;
      }

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after every child lookup has
      // passed.
      return new CatalogClassessCarouselBinding((ConstraintLayout) rootView, btnViewAll, rvCarousel,
          tvSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
