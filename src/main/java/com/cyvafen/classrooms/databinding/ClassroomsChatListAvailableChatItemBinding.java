/*
 * Binds an available chat row: a ConstraintLayout with image view groupAvatar, text views
 * groupName and groupDescription, and a join button. bind requires nine IDs to resolve, including
 * four guidelines and classrooms_imageview, and keeps the avatar, name, description and button in
 * fields. The binding is created only when all nine are present. Any absent one ends bind with a
 * NullPointerException naming it.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.classrooms.R;

/**
 * A view binding for the available chat list item layout.
 */
public final class ClassroomsChatListAvailableChatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView groupAvatar;

  @NonNull
  public final TextView groupDescription;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final MaterialButton join;

  private ClassroomsChatListAvailableChatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView groupAvatar, @NonNull TextView groupDescription,
      @NonNull TextView groupName, @NonNull MaterialButton join) {
    this.rootView = rootView;
    this.groupAvatar = groupAvatar;
    this.groupDescription = groupDescription;
    this.groupName = groupName;
    this.join = join;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsChatListAvailableChatItemBinding bind(@NonNull View rootView) {
    // Lookups run in alphabetical ID order, starting with bottomMarginGuideline. The first one
    // that returns null leaves its ID here for the message.
    int id;
    missingId: {
      // A row lacking any of the four guidelines fails bind, even if every view stored in a field
      // is present.
      id = R.id.bottomMarginGuideline;
      Guideline bottomMarginGuideline = rootView.findViewById(id);
      if (bottomMarginGuideline == null) {
        break missingId;
      }

      id = R.id.classrooms_imageview;
      ImageView classroomsImageview = rootView.findViewById(id);
      if (classroomsImageview == null) {
        break missingId;
      }

      id = R.id.groupAvatar;
      ImageView groupAvatar = rootView.findViewById(id);
      if (groupAvatar == null) {
        break missingId;
      }

      id = R.id.groupDescription;
      TextView groupDescription = rootView.findViewById(id);
      if (groupDescription == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.join;
      // findViewById's result is assigned to MaterialButton without a check. A view of another
      // class under this ID therefore throws ClassCastException rather than the missing-ID
      // exception.
      MaterialButton join = rootView.findViewById(id);
      if (join == null) {
        break missingId;
      }

      id = R.id.leftMarginGuideline;
      Guideline leftMarginGuideline = rootView.findViewById(id);
      if (leftMarginGuideline == null) {
        break missingId;
      }

      id = R.id.rightMarginGuideline;
      Guideline rightMarginGuideline = rootView.findViewById(id);
      if (rightMarginGuideline == null) {
        break missingId;
      }

      id = R.id.topMarginGuideline;
      Guideline topMarginGuideline = rootView.findViewById(id);
      if (topMarginGuideline == null) {
        break missingId;
      }

      // The constructor receives the root and the four stored views in field order.
      return new ClassroomsChatListAvailableChatItemBinding((ConstraintLayout) rootView, groupAvatar,
          groupDescription, groupName, join);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
