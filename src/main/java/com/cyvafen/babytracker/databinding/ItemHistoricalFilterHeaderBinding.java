/*
 * Gives typed access to an inflated filter-header layout rooted at a ConstraintLayout: a CardView,
 * a Spinner and a date TextView. bind looks them up in that order and throws, naming the first
 * absent id. Otherwise it fixes the three references and the root for the binding's life.
 */
package com.cyvafen.babytracker.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.babytracker.R;

public final class ItemHistoricalFilterHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cardSpinner and spFilter are found by separate ids, so bind does not check that the spinner
   * sits inside the card.
   */
  @NonNull
  public final CardView cardSpinner;

  @NonNull
  public final Spinner spFilter;

  @NonNull
  public final TextView tvDate;

  private ItemHistoricalFilterHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardSpinner, @NonNull Spinner spFilter, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.cardSpinner = cardSpinner;
    this.spFilter = spFilter;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A root that is not a ConstraintLayout fails with ClassCastException at the return, after all
   * three lookups have succeeded.
   */
  @NonNull
  public static ItemHistoricalFilterHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // If both the card and the spinner are missing, only cardSpinner is reported, because the
    // first null breaks out of this block before the later lookups run.
    missingId: {
      id = R.id.cardSpinner;
      CardView cardSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cardSpinner == null) {
        break missingId;
      }

      id = R.id.spFilter;
      Spinner spFilter = ViewBindings.findChildViewById(rootView, id);
      if (spFilter == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemHistoricalFilterHeaderBinding((ConstraintLayout) rootView, cardSpinner,
          spFilter, tvDate);
    }
    // The failing id is turned into its resource name so that the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
