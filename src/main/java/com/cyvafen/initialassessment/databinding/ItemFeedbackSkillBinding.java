/*
 * Binds an item layout with an image imgCompleted and a text view txtSkillName under a
 * ConstraintLayout root. It offers bind but no inflate, so callers inflate the view themselves and
 * then bind it.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.initialassessment.R;

public final class ItemFeedbackSkillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCompleted;

  @NonNull
  public final TextView txtSkillName;

  private ItemFeedbackSkillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCompleted, @NonNull TextView txtSkillName) {
    this.rootView = rootView;
    this.imgCompleted = imgCompleted;
    this.txtSkillName = txtSkillName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * imgCompleted is checked before txtSkillName, so if both are missing the exception names
   * imgCompleted. The root must be a ConstraintLayout for the cast below.
   */
  @NonNull
  public static ItemFeedbackSkillBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imgCompleted;
      ImageView imgCompleted = ViewBindings.findChildViewById(rootView, id);
      if (imgCompleted == null) {
        break missingId;
      }

      id = R.id.txtSkillName;
      TextView txtSkillName = ViewBindings.findChildViewById(rootView, id);
      if (txtSkillName == null) {
        break missingId;
      }

      return new ItemFeedbackSkillBinding((ConstraintLayout) rootView, imgCompleted, txtSkillName);
    }
    // Only reached after a break, with id naming the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
