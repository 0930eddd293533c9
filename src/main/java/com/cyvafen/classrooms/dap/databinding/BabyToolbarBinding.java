/*
 * Holds typed references to a toolbar's avatar image and organization name text under a
 * ConstraintLayout root. Callers pass an already inflated view to bind. bind looks up each child
 * by id in a fixed order and either returns a binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.cyvafen.classrooms.dap.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.classrooms.dap.R;

public final class BabyToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView babyAvatar;

  @NonNull
  public final TextView organizationName;

  private BabyToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView babyAvatar,
      @NonNull TextView organizationName) {
    this.rootView = rootView;
    this.babyAvatar = babyAvatar;
    this.organizationName = organizationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to ConstraintLayout only after both lookups succeed, so a root of another
   * type throws ClassCastException at that point instead of the missing-view error.
   */
  @NonNull
  public static BabyToolbarBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.babyAvatar;
      ImageView babyAvatar = rootView.findViewById(id);
      if (babyAvatar == null) {
        break missingId;
      }

      id = R.id.organization_name;
      TextView organizationName = rootView.findViewById(id);
      if (organizationName == null) {
        break missingId;
      }

      return new BabyToolbarBinding((ConstraintLayout) rootView, babyAvatar, organizationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
