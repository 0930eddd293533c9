/*
 * Inflates or binds the family-success layout, whose root must be a RelativeLayout, and keeps one
 * image view and two text views from it as final fields. There is only the three-argument inflate.
 * It inflates the layout, attaches it if asked, then calls bind. bind looks up the three children
 * in order and throws on the first one that is absent.
 */
package com.cyvafen.appkinedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.appkinedu.R;

public final class FragmentDefaultFamilySuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBabyAwesome;

  @NonNull
  public final TextView tvGreatTextSuccess;

  @NonNull
  public final TextView tvSuccessFamilyDesc;

  private FragmentDefaultFamilySuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBabyAwesome, @NonNull TextView tvGreatTextSuccess,
      @NonNull TextView tvSuccessFamilyDesc) {
    this.rootView = rootView;
    this.ivBabyAwesome = ivBabyAwesome;
    this.tvGreatTextSuccess = tvGreatTextSuccess;
    this.tvSuccessFamilyDesc = tvSuccessFamilyDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefaultFamilySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated RelativeLayout itself reaches bind. Attaching is done
    // by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_default_family_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefaultFamilySuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBabyAwesome;
      // findChildViewById is generic, so this assignment casts to ImageView. A child with this id
      // but of another type throws ClassCastException here instead of taking the missing-view
      // path.
      ImageView ivBabyAwesome = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyAwesome == null) {
        break missingId;
      }

      id = R.id.tvGreatTextSuccess;
      TextView tvGreatTextSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvGreatTextSuccess == null) {
        break missingId;
      }

      id = R.id.tvSuccessFamilyDesc;
      TextView tvSuccessFamilyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessFamilyDesc == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three lookups pass, so a wrong root type fails
      // last.
      return new FragmentDefaultFamilySuccessBinding((RelativeLayout) rootView, ivBabyAwesome,
          tvGreatTextSuccess, tvSuccessFamilyDesc);
    }
    // Example: the image is present but tvGreatTextSuccess is absent. id was last set to
    // R.id.tvGreatTextSuccess, so that name is reported, and tvSuccessFamilyDesc is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
