/*
 * Holds typed references to a ConstraintLayout item and its two children, an avatar image and an
 * organization name text. The only way to build one is bind, which resolves both children and then
 * calls the private constructor, so every instance has all three references set.
 */
package com.cyvafen.classrooms.dap.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.classrooms.dap.R;

public final class ItemBabyClassroomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView babyAvatar;

  @NonNull
  public final TextView organizationName;

  private ItemBabyClassroomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView babyAvatar, @NonNull TextView organizationName) {
    this.rootView = rootView;
    this.babyAvatar = babyAvatar;
    this.organizationName = organizationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBabyClassroomBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A missing child breaks out of this labeled block to the throw below, so the constructor runs
    // only after every lookup has returned non-null.
    missingId: {
      id = R.id.babyAvatar;
      ImageView babyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (babyAvatar == null) {
        break missingId;
      }

      id = R.id.organization_name;
      TextView organizationName = ViewBindings.findChildViewById(rootView, id);
      if (organizationName == null) {
        break missingId;
      }

      // This cast fails with ClassCastException when the given root is not a ConstraintLayout,
      // even if both children were found.
      return new ItemBabyClassroomBinding((ConstraintLayout) rootView, babyAvatar,
          organizationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
