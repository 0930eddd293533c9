/*
 * Wraps the reply-preview card whose root is a ConstraintLayout: a background image, the quoted
 * message text, the quoted user's name, role and role color indicator, and a list of attachments.
 * bind looks each one up beneath the supplied root, in declaration order, and returns the binding
 * only if all six are present. Otherwise it throws a NullPointerException naming the first absent
 * id. The message item bindings call this bind on their replayMessagePreview child, so a failure
 * here surfaces through their own bind.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.classrooms.R;

public final class ClassroomsChatMessageReplayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardBackground;

  @NonNull
  public final TextView previewMessage;

  @NonNull
  public final TextView previewUserName;

  @NonNull
  public final TextView previewUserRole;

  @NonNull
  public final ImageView previewUserRoleColorIndicator;

  @NonNull
  public final RecyclerView replayAttachments;

  private ClassroomsChatMessageReplayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardBackground, @NonNull TextView previewMessage,
      @NonNull TextView previewUserName, @NonNull TextView previewUserRole,
      @NonNull ImageView previewUserRoleColorIndicator,
      @NonNull RecyclerView replayAttachments) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.previewMessage = previewMessage;
    this.previewUserName = previewUserName;
    this.previewUserRole = previewUserRole;
    this.previewUserRoleColorIndicator = previewUserRoleColorIndicator;
    this.replayAttachments = replayAttachments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsChatMessageReplayLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.cardBackground;
      ImageView cardBackground = rootView.findViewById(id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.previewMessage;
      TextView previewMessage = rootView.findViewById(id);
      if (previewMessage == null) {
        break missingId;
      }

      id = R.id.previewUserName;
      TextView previewUserName = rootView.findViewById(id);
      if (previewUserName == null) {
        break missingId;
      }

      id = R.id.previewUserRole;
      TextView previewUserRole = rootView.findViewById(id);
      if (previewUserRole == null) {
        break missingId;
      }

      id = R.id.previewUserRoleColorIndicator;
      ImageView previewUserRoleColorIndicator = rootView.findViewById(id);
      if (previewUserRoleColorIndicator == null) {
        break missingId;
      }

      id = R.id.replayAttachments;
      RecyclerView replayAttachments = rootView.findViewById(id);
      if (replayAttachments == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all six children were found.
      return new ClassroomsChatMessageReplayLayoutBinding((ConstraintLayout) rootView, cardBackground,
          previewMessage, previewUserName, previewUserRole, previewUserRoleColorIndicator,
          replayAttachments);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name such as
    // package:id/previewUserRole when that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
