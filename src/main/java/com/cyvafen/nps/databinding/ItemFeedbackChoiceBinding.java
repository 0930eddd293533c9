/*
 * Wraps a feedback choice item whose root is a MaterialCardView, giving typed access to its radio
 * button and text. Only bind is offered, so the caller inflates the layout itself and passes the
 * root in.
 */
package com.cyvafen.nps.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cyvafen.nps.R;

public final class ItemFeedbackChoiceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvCard;

  @NonNull
  public final MaterialRadioButton ivCheck;

  @NonNull
  public final TextView tvText;

  private ItemFeedbackChoiceBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvCard, @NonNull MaterialRadioButton ivCheck,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.cvCard = cvCard;
    this.ivCheck = ivCheck;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackChoiceBinding bind(@NonNull View rootView) {
    // findChildViewById skips the view it is given, so the card is taken from rootView by cast;
    // cvCard and the root are the same object, and a root of another type throws
    // ClassCastException here, before any child lookup.
    MaterialCardView cvCard = (MaterialCardView) rootView;

    int id;
    // Each id is stored before its lookup, so on a break it names the missing view, for example
    // R.id.tv_text when only iv_check exists.
    missingId: {
      id = R.id.iv_check;
      MaterialRadioButton ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemFeedbackChoiceBinding((MaterialCardView) rootView, cvCard, ivCheck, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
