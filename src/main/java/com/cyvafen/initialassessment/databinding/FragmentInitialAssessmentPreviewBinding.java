/*
 * Binds the fragment_initial_assessment_preview layout: a continue button, a MaterialCardView, an
 * image and three text views under a ConstraintLayout root. inflate creates the tree and passes it
 * to bind. bind resolves all six children in order and either builds the binding or throws naming
 * the first missing one. Because the constructor is private, no binding exists with a null field.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cyvafen.initialassessment.R;

public final class FragmentInitialAssessmentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialCardView cardSkill;

  @NonNull
  public final ImageView imgSkill;

  @NonNull
  public final TextView txtPreviewTitle;

  @NonNull
  public final TextView txtSkillDescription;

  @NonNull
  public final TextView txtSkillName;

  /**
   * Only bind calls this, after each of the six lookups has returned a view.
   */
  private FragmentInitialAssessmentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull MaterialCardView cardSkill,
      @NonNull ImageView imgSkill, @NonNull TextView txtPreviewTitle,
      @NonNull TextView txtSkillDescription, @NonNull TextView txtSkillName) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardSkill = cardSkill;
    this.imgSkill = imgSkill;
    this.txtPreviewTitle = txtPreviewTitle;
    this.txtSkillDescription = txtSkillDescription;
    this.txtSkillName = txtSkillName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitialAssessmentPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so the inflater can use it for layout params while
    // leaving the root detached. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_initial_assessment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so attaching first does not skip
    // the checks.
    return bind(root);
  }

  @NonNull
  public static FragmentInitialAssessmentPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Lookups run from btnContinue to txtSkillName. With cardSkill and txtSkillName both missing,
    // the message names cardSkill.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cardSkill;
      MaterialCardView cardSkill = ViewBindings.findChildViewById(rootView, id);
      if (cardSkill == null) {
        break missingId;
      }

      id = R.id.imgSkill;
      ImageView imgSkill = ViewBindings.findChildViewById(rootView, id);
      if (imgSkill == null) {
        break missingId;
      }

      id = R.id.txtPreviewTitle;
      TextView txtPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPreviewTitle == null) {
        break missingId;
      }

      id = R.id.txtSkillDescription;
      TextView txtSkillDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtSkillDescription == null) {
        break missingId;
      }

      id = R.id.txtSkillName;
      TextView txtSkillName = ViewBindings.findChildViewById(rootView, id);
      if (txtSkillName == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root must be a ConstraintLayout for
      // this cast to succeed.
      return new FragmentInitialAssessmentPreviewBinding((ConstraintLayout) rootView, btnContinue,
          cardSkill, imgSkill, txtPreviewTitle, txtSkillDescription, txtSkillName);
    }
    // The labeled block is left by break only on failure, so this name lookup for id runs only for
    // a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
