/*
 * Gives typed access to an inflated access-card layout whose root is a MaterialCardView: a
 * MaterialButton and a TextView. bind finds both by id, throws naming the first one absent, and
 * otherwise returns a binding whose references never change.
 */
package com.cyvafen.babytracker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cyvafen.babytracker.R;

public final class ItemListAllAccessCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This field and textView are both assigned only from lookups that bind has checked for null.
   */
  @NonNull
  public final MaterialButton btnPremiumCrown;

  @NonNull
  public final TextView textView;

  private ItemListAllAccessCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnPremiumCrown, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnPremiumCrown = btnPremiumCrown;
    this.textView = textView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * rootView must be a MaterialCardView. Otherwise the cast at the return throws
   * ClassCastException once both lookups have passed.
   */
  @NonNull
  public static ItemListAllAccessCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The button is looked up before the text view, so if both are missing the message names
    // btnPremiumCrown.
    missingId: {
      id = R.id.btnPremiumCrown;
      MaterialButton btnPremiumCrown = ViewBindings.findChildViewById(rootView, id);
      if (btnPremiumCrown == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemListAllAccessCardBinding((MaterialCardView) rootView, btnPremiumCrown,
          textView);
    }
    // The resource name of whichever id failed becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
