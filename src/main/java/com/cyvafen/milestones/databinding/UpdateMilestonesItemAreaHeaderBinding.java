/*
 * Wraps a ConstraintLayout whose only required child is a TextView with id title. bind finds that
 * view and throws if it is absent, and getRoot hands back the root view.
 */
package com.cyvafen.milestones.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.milestones.R;

public final class UpdateMilestonesItemAreaHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView title;

  private UpdateMilestonesItemAreaHeaderBinding(ConstraintLayout rootView,
      TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static UpdateMilestonesItemAreaHeaderBinding bind(View rootView) {
    int id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      // getResourceName turns the numeric id into its resource name, so the exception message
      // names the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new UpdateMilestonesItemAreaHeaderBinding((ConstraintLayout) rootView, title);
  }
}
