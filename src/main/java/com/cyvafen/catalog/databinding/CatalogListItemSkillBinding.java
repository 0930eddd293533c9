/*
 * Binds a carousel section under a ConstraintLayout root: a title, a view-all button and a
 * RecyclerView. bind fetches the three views by id in the order button, list, title, stops at the
 * first missing one, and throws NullPointerException naming it. Otherwise the private constructor
 * stores them with the root as final public fields.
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

public final class CatalogListItemSkillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnViewAll;

  /**
   * Stored exactly as found. No adapter or layout manager is set here, so callers must configure
   * the list before it can show items.
   */
  @NonNull
  public final RecyclerView rvCarousel;

  @NonNull
  public final TextView tvSectionTitle;

  private CatalogListItemSkillBinding(@NonNull ConstraintLayout rootView,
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
  public static CatalogListItemSkillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: if btnViewAll is present but rvCarousel is absent, the block exits with id equal to
    // R.id.rvCarousel, and tvSectionTitle is never searched.
    missingId: {
      id = R.id.btnViewAll;
      MaterialButton btnViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAll == null) {
        break missingId;
      }

      id = R.id.rvCarousel;
      RecyclerView rvCarousel = ViewBindings.findChildViewById(rootView, id);
      if (rvCarousel == null) {
        break missingId;
      }

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // The root is cast only after all three children were found, so a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view message.
      return new CatalogListItemSkillBinding((ConstraintLayout) rootView, btnViewAll, rvCarousel,
          tvSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
