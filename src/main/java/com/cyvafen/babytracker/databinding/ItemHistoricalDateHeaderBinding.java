/*
 * Gives typed access to an inflated date-header layout whose root is a ConstraintLayout, through
 * its one required text view, tvDate, and fails at once if that view is absent.
 */
package com.cyvafen.babytracker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.babytracker.R;

public final class ItemHistoricalDateHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  private ItemHistoricalDateHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoricalDateHeaderBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed: a null result throws immediately, with the
    // resource name of tvDate's id in the message.
    int id = R.id.tvDate;
    TextView tvDate = ViewBindings.findChildViewById(rootView, id);
    if (tvDate == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is cast only after tvDate is found, so a missing tvDate is reported before a wrong
    // root type would surface as ClassCastException.
    return new ItemHistoricalDateHeaderBinding((ConstraintLayout) rootView, tvDate);
  }
}
