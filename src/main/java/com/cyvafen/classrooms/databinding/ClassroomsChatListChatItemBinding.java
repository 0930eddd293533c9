/*
 * Binds a chat row: a ConstraintLayout with image views groupAvatar and groupNewMessage and text
 * views groupName, groupDescription and groupLastMessageDate. bind requires eleven IDs to resolve:
 * these five plus arrow, classrooms_imageview and four guidelines. It stores the five display
 * views in fields. Callers inflate the row and pass its root, and bind either returns the binding
 * or throws a NullPointerException naming the first absent ID in its lookup order.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.classrooms.R;

/**
 * A view binding for the chat list item layout.
 */
public final class ClassroomsChatListChatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView groupAvatar;

  @NonNull
  public final TextView groupDescription;

  @NonNull
  public final TextView groupLastMessageDate;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView groupNewMessage;

  private ClassroomsChatListChatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView groupAvatar, @NonNull TextView groupDescription,
      @NonNull TextView groupLastMessageDate, @NonNull TextView groupName,
      @NonNull ImageView groupNewMessage) {
    this.rootView = rootView;
    this.groupAvatar = groupAvatar;
    this.groupDescription = groupDescription;
    this.groupLastMessageDate = groupLastMessageDate;
    this.groupName = groupName;
    this.groupNewMessage = groupNewMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsChatListChatItemBinding bind(@NonNull View rootView) {
    // The checks run from arrow to topMarginGuideline. For example, a row missing both groupName
    // and leftMarginGuideline reports groupName, because groupName is reached first.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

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

      id = R.id.groupLastMessageDate;
      TextView groupLastMessageDate = rootView.findViewById(id);
      if (groupLastMessageDate == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.groupNewMessage;
      ImageView groupNewMessage = rootView.findViewById(id);
      if (groupNewMessage == null) {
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

      // The five stored views are passed in constructor parameter order. The two ImageView and
      // three TextView parameters would each accept a swapped argument, so that order must be
      // kept.
      return new ClassroomsChatListChatItemBinding((ConstraintLayout) rootView, groupAvatar,
          groupDescription, groupLastMessageDate, groupName, groupNewMessage);
    }
    // Only the break path gets here, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
