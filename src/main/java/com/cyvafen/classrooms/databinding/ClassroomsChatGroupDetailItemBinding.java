/*
 * Binds a group detail item row: a ConstraintLayout root with image views ivGroupAvatar and
 * ivGroupIcon and text views tvGroupName and tvGroupDescription. Only bind is offered, so the
 * caller inflates the row and passes in its root. bind resolves the four children and returns the
 * binding, or throws a NullPointerException naming the first missing ID.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.classrooms.R;

/**
 * A view binding for the group detail item layout.
 */
public final class ClassroomsChatGroupDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGroupAvatar;

  @NonNull
  public final ImageView ivGroupIcon;

  @NonNull
  public final TextView tvGroupDescription;

  @NonNull
  public final TextView tvGroupName;

  private ClassroomsChatGroupDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGroupAvatar, @NonNull ImageView ivGroupIcon,
      @NonNull TextView tvGroupDescription, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.ivGroupAvatar = ivGroupAvatar;
    this.ivGroupIcon = ivGroupIcon;
    this.tvGroupDescription = tvGroupDescription;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsChatGroupDetailItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it is converted to a resource name for
    // the exception message.
    int id;
    missingId: {
      id = R.id.ivGroupAvatar;
      ImageView ivGroupAvatar = rootView.findViewById(id);
      if (ivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.ivGroupIcon;
      ImageView ivGroupIcon = rootView.findViewById(id);
      if (ivGroupIcon == null) {
        break missingId;
      }

      id = R.id.tvGroupDescription;
      TextView tvGroupDescription = rootView.findViewById(id);
      if (tvGroupDescription == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      // All four views are non-null at this point, matching the @NonNull fields the constructor
      // sets.
      return new ClassroomsChatGroupDetailItemBinding((ConstraintLayout) rootView, ivGroupAvatar,
          ivGroupIcon, tvGroupDescription, tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
