/*
 * Binds a title row layout. The static bind method looks up four required child views beneath a
 * ConstraintLayout root and stores them, with the root, in final public fields that callers read
 * directly. Lookups run in a fixed order, and the first absent id stops binding with an exception,
 * so a built instance never holds a null view.
 */
package com.cyvafen.activitydetail.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.activitydetail.R;

public final class ItemActivityTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView tvAgeRange;

  @NonNull
  public final View view;

  private ItemActivityTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitleLabel, @NonNull TextView titleLabel, @NonNull TextView tvAgeRange,
      @NonNull View view) {
    this.rootView = rootView;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
    this.tvAgeRange = tvAgeRange;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityTitleBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the exception then names.
    int id;
    missingId: {
      id = R.id.subtitleLabel;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.tvAgeRange;
      TextView tvAgeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeRange == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException here,
      // even though every child was found.
      return new ItemActivityTitleBinding((ConstraintLayout) rootView, subtitleLabel, titleLabel,
          tvAgeRange, view);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing tvAgeRange is reported by its resource name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
