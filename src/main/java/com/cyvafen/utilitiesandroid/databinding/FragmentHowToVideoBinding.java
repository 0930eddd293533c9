/*
 * Binds a how-to video screen laid out under a ConstraintLayout, holding a close image, a
 * thumbnail card, two images and two text views as final fields. Only bind is offered, so the
 * caller must already hold the inflated root view, for example one passed to a fragment's view
 * callback. bind resolves all six children or throws, and getRoot returns the same root that was
 * passed in.
 */
package com.cyvafen.utilitiesandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyvafen.utilitiesandroid.R;

public final class FragmentHowToVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialCardView cardThumbnail;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgPlanThumbnail;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtSubtitle;

  private FragmentHowToVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull MaterialCardView cardThumbnail,
      @NonNull ImageView imgBackground, @NonNull ImageView imgPlanThumbnail,
      @NonNull TextView txtDescription, @NonNull TextView txtSubtitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cardThumbnail = cardThumbnail;
    this.imgBackground = imgBackground;
    this.imgPlanThumbnail = imgPlanThumbnail;
    this.txtDescription = txtDescription;
    this.txtSubtitle = txtSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes an already inflated root and searches below it for each required child.
   */
  @NonNull
  public static FragmentHowToVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup, so when a child such as imgBackground is absent the break
      // leaves id equal to its id, and the children after it are not searched.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cardThumbnail;
      MaterialCardView cardThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cardThumbnail == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgPlanThumbnail;
      ImageView imgPlanThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgPlanThumbnail == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      // Reached only when all six children exist; a root that is not a ConstraintLayout makes this
      // cast throw ClassCastException.
      return new FragmentHowToVideoBinding((ConstraintLayout) rootView, btnClose, cardThumbnail,
          imgBackground, imgPlanThumbnail, txtDescription, txtSubtitle);
    }
    // A NullPointerException carrying the readable resource name of the first absent child
    // replaces a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
