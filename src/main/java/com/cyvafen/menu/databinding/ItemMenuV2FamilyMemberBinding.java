/*
 * Wraps a FrameLayout row for one family member, keeping the row, its image and its name label.
 * bind takes an existing root, checks two children by id in order, and builds the instance;
 * getRoot returns the same FrameLayout the caller passed in.
 */
package com.cyvafen.menu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.menu.R;

public final class ItemMenuV2FamilyMemberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root itself, not a child; it is the same object as rootView.
   */
  @NonNull
  public final FrameLayout containerMemberFamily;

  @NonNull
  public final ImageView imgFamilyHappy;

  @NonNull
  public final TextView tvFamilyMemberName;

  private ItemMenuV2FamilyMemberBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerMemberFamily, @NonNull ImageView imgFamilyHappy,
      @NonNull TextView tvFamilyMemberName) {
    this.rootView = rootView;
    this.containerMemberFamily = containerMemberFamily;
    this.imgFamilyHappy = imgFamilyHappy;
    this.tvFamilyMemberName = tvFamilyMemberName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuV2FamilyMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type throws ClassCastException
      // rather than the missing-view error.
      FrameLayout containerMemberFamily = (FrameLayout) rootView;

      id = R.id.imgFamilyHappy;
      ImageView imgFamilyHappy = ViewBindings.findChildViewById(rootView, id);
      if (imgFamilyHappy == null) {
        break missingId;
      }

      id = R.id.tvFamilyMemberName;
      TextView tvFamilyMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyMemberName == null) {
        break missingId;
      }

      return new ItemMenuV2FamilyMemberBinding((FrameLayout) rootView, containerMemberFamily,
          imgFamilyHappy, tvFamilyMemberName);
    }
    // Reached only through a break; id still holds the failed lookup's id, e.g.
    // R.id.tvFamilyMemberName when only the image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
