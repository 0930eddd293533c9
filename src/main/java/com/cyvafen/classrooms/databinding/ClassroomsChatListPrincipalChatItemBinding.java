/*
 * Binds a principal chat row. It is a ConstraintLayout with image views groupAvatar,
 * groupNewMessage and icon, and text views groupName, groupDescription and groupLastMessageDate.
 * bind requires eleven IDs to resolve: these six plus arrow and four guidelines. Unlike the chat
 * row binding, it looks up icon and not classrooms_imageview. Callers inflate the row and pass its
 * root; bind returns the binding or throws a NullPointerException naming the first absent ID.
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
 * A view binding for the principal chat list item layout.
 */
public final class ClassroomsChatListPrincipalChatItemBinding implements ViewBinding {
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

  @NonNull
  public final ImageView icon;

  private ClassroomsChatListPrincipalChatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView groupAvatar, @NonNull TextView groupDescription,
      @NonNull TextView groupLastMessageDate, @NonNull TextView groupName,
      @NonNull ImageView groupNewMessage, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.groupAvatar = groupAvatar;
    this.groupDescription = groupDescription;
    this.groupLastMessageDate = groupLastMessageDate;
    this.groupName = groupName;
    this.groupNewMessage = groupNewMessage;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsChatListPrincipalChatItemBinding bind(@NonNull View rootView) {
    // Lookups follow alphabetical ID order, so icon is checked after groupNewMessage and before
    // the left, right and top guidelines. The first null stops the scan and leaves its ID here.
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

      // icon is the one view stored here that the chat row binding does not store.
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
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

      // The root cast and construction happen only after all eleven IDs resolve; a root that is
      // not a ConstraintLayout throws ClassCastException here.
      return new ClassroomsChatListPrincipalChatItemBinding((ConstraintLayout) rootView, groupAvatar,
          groupDescription, groupLastMessageDate, groupName, groupNewMessage, icon);
    }
    // The message is the fixed prefix followed by the resource name of the failed ID. For example,
    // it ends in id/icon when only icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
