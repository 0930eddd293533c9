/*
 * Binds a skill row whose ConstraintLayout root holds an icon, a skill label and a button for
 * viewing milestones. bind looks these up in that order and returns a binding holding all three
 * plus the root. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.cyvafen.activitydetail.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.cyvafen.activitydetail.R;

public final class ItemActivitySkillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView skillLabel;

  @NonNull
  public final MaterialButton viewMilestones;

  private ItemActivitySkillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView icon, @NonNull TextView skillLabel,
      @NonNull MaterialButton viewMilestones) {
    this.rootView = rootView;
    this.icon = icon;
    this.skillLabel = skillLabel;
    this.viewMilestones = viewMilestones;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivitySkillBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.skillLabel;
      TextView skillLabel = ViewBindings.findChildViewById(rootView, id);
      if (skillLabel == null) {
        break missingId;
      }

      // The milestones button is checked last, so a layout lacking both the label and this button
      // reports only the label.
      id = R.id.viewMilestones;
      MaterialButton viewMilestones = ViewBindings.findChildViewById(rootView, id);
      if (viewMilestones == null) {
        break missingId;
      }

      // The root is cast only after all three children exist, so a root of the wrong type shows up
      // as ClassCastException rather than a missing-view error.
      return new ItemActivitySkillBinding((ConstraintLayout) rootView, icon, skillLabel,
          viewMilestones);
    }
    // Reaching here means the step that broke out set id. For example, id is R.id.skillLabel when
    // the icon was found but the label was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
