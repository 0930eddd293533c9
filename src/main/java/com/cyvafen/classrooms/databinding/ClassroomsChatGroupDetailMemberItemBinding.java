/*
 * Binds a group member row: a ConstraintLayout root with image views ivGroupIcon and
 * ivGroupMemberAvatar and text views tvMemberName and tvMemberRole. Callers inflate the row
 * themselves and pass its root to bind. bind resolves the four children by ID in the order they
 * are stored. It throws a NullPointerException naming the first absent one.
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
 * A view binding for the group detail member item layout.
 */
public final class ClassroomsChatGroupDetailMemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGroupIcon;

  @NonNull
  public final ImageView ivGroupMemberAvatar;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberRole;

  private ClassroomsChatGroupDetailMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGroupIcon, @NonNull ImageView ivGroupMemberAvatar,
      @NonNull TextView tvMemberName, @NonNull TextView tvMemberRole) {
    this.rootView = rootView;
    this.ivGroupIcon = ivGroupIcon;
    this.ivGroupMemberAvatar = ivGroupMemberAvatar;
    this.tvMemberName = tvMemberName;
    this.tvMemberRole = tvMemberRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsChatGroupDetailMemberItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup. If tvMemberName is missing, the two earlier lookups have
    // succeeded and id names tvMemberName in the thrown message.
    int id;
    missingId: {
      // R.id.ivGroupIcon is also used by the group detail item layout. findViewById searches only
      // this root's tree, so the two do not interfere.
      id = R.id.ivGroupIcon;
      ImageView ivGroupIcon = rootView.findViewById(id);
      if (ivGroupIcon == null) {
        break missingId;
      }

      id = R.id.ivGroupMemberAvatar;
      ImageView ivGroupMemberAvatar = rootView.findViewById(id);
      if (ivGroupMemberAvatar == null) {
        break missingId;
      }

      id = R.id.tvMemberName;
      TextView tvMemberName = rootView.findViewById(id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tvMemberRole;
      TextView tvMemberRole = rootView.findViewById(id);
      if (tvMemberRole == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. ivGroupIcon and
      // ivGroupMemberAvatar share a type, as do the two text views, so a swap would still compile.
      return new ClassroomsChatGroupDetailMemberItemBinding((ConstraintLayout) rootView,
          ivGroupIcon, ivGroupMemberAvatar, tvMemberName, tvMemberRole);
    }
    // getResourceName turns the stored ID into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
