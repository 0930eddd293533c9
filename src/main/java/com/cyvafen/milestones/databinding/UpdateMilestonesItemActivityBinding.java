/*
 * Binds a ConstraintLayout row holding an ImageView and two TextViews. bind looks up checked,
 * checkedLabel and title in that fixed order and returns an object with direct references to them.
 * Lookup stops at the first missing view, and that view's resource name goes into the thrown
 * exception.
 */
package com.cyvafen.milestones.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.milestones.R;

public final class UpdateMilestonesItemActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView checked;

  public final TextView checkedLabel;

  public final TextView title;

  private UpdateMilestonesItemActivityBinding(ConstraintLayout rootView,
      ImageView checked, TextView checkedLabel, TextView title) {
    this.rootView = rootView;
    this.checked = checked;
    this.checkedLabel = checkedLabel;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static UpdateMilestonesItemActivityBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view,
    // so a single error path serves all three checks.
    missingId: {
      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.checkedLabel;
      TextView checkedLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkedLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all three children were found.
      return new UpdateMilestonesItemActivityBinding((ConstraintLayout) rootView, checked,
          checkedLabel, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
