/*
 * Binds the activity action menu card and exposes its five buttons (change, done, favorite, rate,
 * share) along with the card itself. bind finds the buttons in a fixed order and fails with the
 * resource name of the first missing one. Only after all five are found does it treat the root as
 * the menu card.
 */
package com.cyvafen.activitydetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cyvafen.activitydetail.R;

public final class ItemActivityActionMenuBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnChange;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialButton btnFavorite;

  @NonNull
  public final MaterialButton btnRate;

  @NonNull
  public final MaterialButton btnShare;

  /**
   * Refers to the same MaterialCardView as the root; it is not a separate child view.
   */
  @NonNull
  public final MaterialCardView clMenu;

  private ItemActivityActionMenuBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnChange, @NonNull MaterialButton btnDone,
      @NonNull MaterialButton btnFavorite, @NonNull MaterialButton btnRate,
      @NonNull MaterialButton btnShare, @NonNull MaterialCardView clMenu) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnDone = btnDone;
    this.btnFavorite = btnFavorite;
    this.btnRate = btnRate;
    this.btnShare = btnShare;
    this.clMenu = clMenu;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityActionMenuBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btnChange;
      MaterialButton btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // Looks up R.id.btn_favorite, whose name differs from the field btnFavorite. Renaming that
      // ID in the layout means changing this line, not the field.
      id = R.id.btn_favorite;
      MaterialButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnRate;
      MaterialButton btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The root also serves as clMenu. This cast comes after the button checks, so a root of the
      // wrong type is only detected once all buttons were found.
      MaterialCardView clMenu = (MaterialCardView) rootView;

      return new ItemActivityActionMenuBinding((MaterialCardView) rootView, btnChange, btnDone,
          btnFavorite, btnRate, btnShare, clMenu);
    }
    // id holds the last lookup attempted. For example, it is R.id.btnRate when change, done and
    // favorite were found but rate was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
