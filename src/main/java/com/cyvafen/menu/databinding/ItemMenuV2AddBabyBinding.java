/*
 * Binds the add-baby item, whose FrameLayout root also serves as the actionAddNewBaby field, plus
 * an icon and a label found by id. bind takes an inflated root and either returns the holder or
 * throws, naming the first absent child.
 */
package com.cyvafen.menu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.menu.R;

public final class ItemMenuV2AddBabyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root, not a separate child, so no lookup is made for it.
   */
  @NonNull
  public final FrameLayout actionAddNewBaby;

  @NonNull
  public final ImageView imgIcoPlus;

  @NonNull
  public final TextView tvAddBaby;

  private ItemMenuV2AddBabyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout actionAddNewBaby, @NonNull ImageView imgIcoPlus,
      @NonNull TextView tvAddBaby) {
    this.rootView = rootView;
    this.actionAddNewBaby = actionAddNewBaby;
    this.imgIcoPlus = imgIcoPlus;
    this.tvAddBaby = tvAddBaby;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuV2AddBabyBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to report its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view error.
      FrameLayout actionAddNewBaby = (FrameLayout) rootView;

      // If imgIcoPlus is absent, id holds R.id.imgIcoPlus at the break and tvAddBaby is never
      // searched.
      id = R.id.imgIcoPlus;
      ImageView imgIcoPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgIcoPlus == null) {
        break missingId;
      }

      id = R.id.tvAddBaby;
      TextView tvAddBaby = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBaby == null) {
        break missingId;
      }

      return new ItemMenuV2AddBabyBinding((FrameLayout) rootView, actionAddNewBaby, imgIcoPlus,
          tvAddBaby);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
