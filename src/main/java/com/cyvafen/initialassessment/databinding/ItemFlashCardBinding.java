/*
 * Holds typed references to four text views, tvArea, tvCurrentPage, tvMilestoneDescription and
 * tvSkillName, under a ConstraintLayout root. There is no inflate here, only bind, so the caller
 * must inflate the item view and pass its root in. bind returns a binding when all four views are
 * present and otherwise throws naming the first absent one.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.initialassessment.R;

public final class ItemFlashCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCurrentPage;

  @NonNull
  public final TextView tvMilestoneDescription;

  @NonNull
  public final TextView tvSkillName;

  private ItemFlashCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvArea,
      @NonNull TextView tvCurrentPage, @NonNull TextView tvMilestoneDescription,
      @NonNull TextView tvSkillName) {
    this.rootView = rootView;
    this.tvArea = tvArea;
    this.tvCurrentPage = tvCurrentPage;
    this.tvMilestoneDescription = tvMilestoneDescription;
    this.tvSkillName = tvSkillName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks run in field order. With tvCurrentPage and tvSkillName both missing, the error names
   * tvCurrentPage.
   */
  @NonNull
  public static ItemFlashCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvCurrentPage;
      TextView tvCurrentPage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPage == null) {
        break missingId;
      }

      id = R.id.tvMilestoneDescription;
      TextView tvMilestoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMilestoneDescription == null) {
        break missingId;
      }

      id = R.id.tvSkillName;
      TextView tvSkillName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillName == null) {
        break missingId;
      }

      // Reached only once all four were found; the cast needs the passed root to be a
      // ConstraintLayout.
      return new ItemFlashCardBinding((ConstraintLayout) rootView, tvArea, tvCurrentPage,
          tvMilestoneDescription, tvSkillName);
    }
    // id keeps the value set just before the failed lookup, and getResourceName turns it into the
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
