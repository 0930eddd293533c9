/*
 * Binds the mark-milestone dialog layout to a typed holder. Its root is a ConstraintLayout that
 * contains a ComposeView sheet. inflate builds the tree, and bind checks that the required child
 * is present.
 */
package com.cyvafen.activitydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.activitydetail.R;

public final class DialogFragmentMarkMilestoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentMarkMilestone;

  @NonNull
  public final ComposeView milestonesSheet;

  private DialogFragmentMarkMilestoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentMarkMilestone, @NonNull ComposeView milestonesSheet) {
    this.rootView = rootView;
    this.contentMarkMilestone = contentMarkMilestone;
    this.milestonesSheet = milestonesSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMarkMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMarkMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root, not parent, reaches bind because attachToParent is false here. The manual addView
    // below attaches the view only when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.dialog_fragment_mark_milestone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMarkMilestoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentMarkMilestone is the root view itself, so it and rootView are the same object. A
      // root that is not a ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout contentMarkMilestone = (ConstraintLayout) rootView;

      id = R.id.milestonesSheet;
      // Only milestonesSheet is looked up. When it is absent, the break leaves id set to its id,
      // and the lines after the block report that id's resource name in a NullPointerException.
      ComposeView milestonesSheet = ViewBindings.findChildViewById(rootView, id);
      if (milestonesSheet == null) {
        break missingId;
      }

      return new DialogFragmentMarkMilestoneBinding((ConstraintLayout) rootView,
          contentMarkMilestone, milestonesSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
