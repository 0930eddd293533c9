/*
 * Keeps typed references to the nine required views of the fragment_feedback layout, whose root is
 * a NestedScrollView: a continue button, an image, a guideline, a RecyclerView of skills and five
 * text views. inflate builds the layout and passes it to bind. bind resolves each child in a fixed
 * order and either returns a fully populated binding or throws. The constructor is private, so a
 * binding exists only after every child has been found.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.initialassessment.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final ImageView ivBaby;

  /**
   * A Guideline is also resolved as a required child, so a layout without middleGuideline fails
   * bind like any missing widget.
   */
  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final RecyclerView rvSkills;

  @NonNull
  public final TextView txtFeedbackMsg;

  @NonNull
  public final TextView txtPercentile;

  @NonNull
  public final TextView txtSkillTitle;

  @NonNull
  public final TextView txtTrackSkill;

  private FragmentFeedbackBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnContinue, @NonNull TextView feedbackTitle,
      @NonNull ImageView ivBaby, @NonNull Guideline middleGuideline,
      @NonNull RecyclerView rvSkills, @NonNull TextView txtFeedbackMsg,
      @NonNull TextView txtPercentile, @NonNull TextView txtSkillTitle,
      @NonNull TextView txtTrackSkill) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.feedbackTitle = feedbackTitle;
    this.ivBaby = ivBaby;
    this.middleGuideline = middleGuideline;
    this.rvSkills = rvSkills;
    this.txtFeedbackMsg = txtFeedbackMsg;
    this.txtPercentile = txtPercentile;
    this.txtSkillTitle = txtSkillTitle;
    this.txtTrackSkill = txtTrackSkill;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: parent only supplies layout params here. Attaching
    // happens in the next step, which calls addView on parent and so needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same lookups whether or not the root was attached. An incomplete layout
    // therefore throws after it has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The checks run from btnContinue first to txtTrackSkill last, and only the first absent id is
    // reported even when several are missing.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.feedbackTitle;
      TextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.ivBaby;
      ImageView ivBaby = ViewBindings.findChildViewById(rootView, id);
      if (ivBaby == null) {
        break missingId;
      }

      id = R.id.middleGuideline;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.rvSkills;
      RecyclerView rvSkills = ViewBindings.findChildViewById(rootView, id);
      if (rvSkills == null) {
        break missingId;
      }

      id = R.id.txtFeedbackMsg;
      TextView txtFeedbackMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtFeedbackMsg == null) {
        break missingId;
      }

      id = R.id.txtPercentile;
      TextView txtPercentile = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentile == null) {
        break missingId;
      }

      id = R.id.txtSkillTitle;
      TextView txtSkillTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSkillTitle == null) {
        break missingId;
      }

      id = R.id.txtTrackSkill;
      TextView txtTrackSkill = ViewBindings.findChildViewById(rootView, id);
      if (txtTrackSkill == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the layout's root to be a
      // NestedScrollView.
      return new FragmentFeedbackBinding((NestedScrollView) rootView, btnContinue, feedbackTitle,
          ivBaby, middleGuideline, rvSkills, txtFeedbackMsg, txtPercentile, txtSkillTitle,
          txtTrackSkill);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/rvSkills. The exception message then names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
