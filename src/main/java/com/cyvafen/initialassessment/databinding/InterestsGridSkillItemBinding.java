/*
 * Wraps a grid item whose root is a LinearLayout holding two ImageViews and a TextView for a name.
 * Callers can inflate the layout through inflate, which then hands the new root to bind, or they
 * can pass an existing view straight to bind. Both paths end in the same three ID lookups and the
 * same exception when one of them is missing.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.initialassessment.R;

public final class InterestsGridSkillItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gridImage;

  @NonNull
  public final TextView interestName;

  @NonNull
  public final ImageView ivHeaderIconBg2;

  private InterestsGridSkillItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gridImage, @NonNull TextView interestName,
      @NonNull ImageView ivHeaderIconBg2) {
    this.rootView = rootView;
    this.gridImage = gridImage;
    this.interestName = interestName;
    this.ivHeaderIconBg2 = ivHeaderIconBg2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false, so parent only supplies layout params, then adds the view
   * itself when asked. A null parent combined with attachToParent true fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static InterestsGridSkillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.interests_grid_skill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout that lacks any of the three IDs throws here rather
    // than later.
    return bind(root);
  }

  @NonNull
  public static InterestsGridSkillItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first missing ID, and id keeps that value for the error message below.
    missingId: {
      id = R.id.gridImage;
      ImageView gridImage = ViewBindings.findChildViewById(rootView, id);
      if (gridImage == null) {
        break missingId;
      }

      id = R.id.interestName;
      TextView interestName = ViewBindings.findChildViewById(rootView, id);
      if (interestName == null) {
        break missingId;
      }

      id = R.id.ivHeaderIconBg2;
      ImageView ivHeaderIconBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderIconBg2 == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after all three child lookups have succeeded.
      return new InterestsGridSkillItemBinding((LinearLayout) rootView, gridImage, interestName,
          ivHeaderIconBg2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
