/*
 * Binds one feature entry of an online program detail screen: a bullet image, a subtitle and a
 * description placed against three guidelines in a ConstraintLayout. Callers hand an inflated root
 * to bind, which looks up the six children by id in a fixed order. It passes them to the private
 * constructor, so every public field is non-null once a binding exists. The first absent child
 * stops the lookups and produces a NullPointerException naming its resource.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.classrooms.R;

public final class ClassroomsOnlineProgramDetailFeatureItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final ImageView onlineProgramDetailFeatureBullet;

  @NonNull
  public final TextView onlineProgramDetailFeatureSubtitle;

  /**
   * Found through online_program_feature_description, not an online_program_detail_ id like its
   * neighbours, so a rename in the layout must use that exact id.
   */
  @NonNull
  public final TextView onlineProgramFeatureDescription;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private, so instances exist only after bind has found all six views.
   */
  private ClassroomsOnlineProgramDetailFeatureItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline leftGuideline, @NonNull ImageView onlineProgramDetailFeatureBullet,
      @NonNull TextView onlineProgramDetailFeatureSubtitle,
      @NonNull TextView onlineProgramFeatureDescription, @NonNull Guideline rightGuideline,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.leftGuideline = leftGuideline;
    this.onlineProgramDetailFeatureBullet = onlineProgramDetailFeatureBullet;
    this.onlineProgramDetailFeatureSubtitle = onlineProgramDetailFeatureSubtitle;
    this.onlineProgramFeatureDescription = onlineProgramFeatureDescription;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsOnlineProgramDetailFeatureItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup jumps past the return to the throw, with id still set to the
    // view that failed.
    missingId: {
      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.online_program_detail_feature_bullet;
      ImageView onlineProgramDetailFeatureBullet = ViewBindings.findChildViewById(rootView, id);
      if (onlineProgramDetailFeatureBullet == null) {
        break missingId;
      }

      id = R.id.online_program_detail_feature_subtitle;
      TextView onlineProgramDetailFeatureSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (onlineProgramDetailFeatureSubtitle == null) {
        break missingId;
      }

      // If the bullet and subtitle exist but this description does not, the error names
      // online_program_feature_description and the guideline lookups after it are skipped.
      id = R.id.online_program_feature_description;
      TextView onlineProgramFeatureDescription = ViewBindings.findChildViewById(rootView, id);
      if (onlineProgramFeatureDescription == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even after all
      // six lookups succeed.
      return new ClassroomsOnlineProgramDetailFeatureItemBinding((ConstraintLayout) rootView,
          leftGuideline, onlineProgramDetailFeatureBullet, onlineProgramDetailFeatureSubtitle,
          onlineProgramFeatureDescription, rightGuideline, topGuideline);
    }
    // The resource name comes back in package:type/entry form, so the message shows which of the
    // six ids the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
