/*
 * Holds a ConstraintLayout root and its single Button. The constructor is private and bind
 * resolves the button before calling it, so an instance never exists without a button.
 */
package com.cyvafen.milestones.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.milestones.R;

public final class UpdateMilestonesItemFooterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button button;

  private UpdateMilestonesItemFooterBinding(ConstraintLayout rootView,
      Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static UpdateMilestonesItemFooterBinding bind(View rootView) {
    int id = R.id.button;
    Button button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root itself is cast, not searched: passing a view that is not a ConstraintLayout fails
    // with ClassCastException rather than the missing-view error.
    return new UpdateMilestonesItemFooterBinding((ConstraintLayout) rootView, button);
  }
}
