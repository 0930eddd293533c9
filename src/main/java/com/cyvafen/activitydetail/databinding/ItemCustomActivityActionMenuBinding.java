/*
 * Binds an action menu card with four buttons. bind looks the buttons up in order beneath a
 * MaterialCardView root and stores them, with the root, in final public fields. clMenu is not a
 * separate child but the root itself, so getRoot and clMenu return the same card. The first
 * missing button ends binding with an exception naming its id.
 */
package com.cyvafen.activitydetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cyvafen.activitydetail.R;

public final class ItemCustomActivityActionMenuBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialButton btnFavorite;

  @NonNull
  public final MaterialButton btnRate;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final MaterialCardView clMenu;

  private ItemCustomActivityActionMenuBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnDone, @NonNull MaterialButton btnFavorite,
      @NonNull MaterialButton btnRate, @NonNull MaterialButton btnShare,
      @NonNull MaterialCardView clMenu) {
    this.rootView = rootView;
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
  public static ItemCustomActivityActionMenuBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failed id is still available after a break.
    int id;
    missingId: {
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The field is btnFavorite but the resource id is btn_favorite. Renaming either side must
      // keep this lookup pointing at the id the layout actually declares.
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

      // This is a cast of the root, not a lookup, so it cannot trigger the missing-id path. A root
      // of another type throws ClassCastException here.
      MaterialCardView clMenu = (MaterialCardView) rootView;

      return new ItemCustomActivityActionMenuBinding((MaterialCardView) rootView, btnDone,
          btnFavorite, btnRate, btnShare, clMenu);
    }
    // For example, if btnDone and btn_favorite resolve but btnRate does not, id is R.id.btnRate,
    // and btnShare is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
