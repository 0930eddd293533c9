/*
 * Wraps the reply preview shown while composing, with a ConstraintLayout root: a cancel button, a
 * file type icon, and the quoted message text, user name, role and role color indicator. bind
 * finds all six under the root in that order and builds the binding. If one is missing, it throws
 * a NullPointerException with the resource name of the first missing view. No listener or text is
 * set here; the binding only holds the views.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.classrooms.R;

public final class ClassroomsChatReplayMessagePreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cancelReplay;

  @NonNull
  public final ImageView fileTypeIcon;

  @NonNull
  public final TextView previewMessage;

  @NonNull
  public final TextView previewUserName;

  @NonNull
  public final TextView previewUserRole;

  @NonNull
  public final ImageView previewUserRoleColorIndicator;

  private ClassroomsChatReplayMessagePreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cancelReplay, @NonNull ImageView fileTypeIcon,
      @NonNull TextView previewMessage, @NonNull TextView previewUserName,
      @NonNull TextView previewUserRole,
      @NonNull ImageView previewUserRoleColorIndicator) {
    this.rootView = rootView;
    this.cancelReplay = cancelReplay;
    this.fileTypeIcon = fileTypeIcon;
    this.previewMessage = previewMessage;
    this.previewUserName = previewUserName;
    this.previewUserRole = previewUserRole;
    this.previewUserRoleColorIndicator = previewUserRoleColorIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsChatReplayMessagePreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null result breaks out to the throw below and skips construction,
    // leaving id at the value that failed.
    missingId: {
      id = R.id.cancelReplay;
      ImageButton cancelReplay = rootView.findViewById(id);
      if (cancelReplay == null) {
        break missingId;
      }

      id = R.id.fileTypeIcon;
      ImageView fileTypeIcon = rootView.findViewById(id);
      if (fileTypeIcon == null) {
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

      // Reached only when all six lookups returned views; the cast of the root is unchecked and
      // throws ClassCastException for any other root type.
      return new ClassroomsChatReplayMessagePreviewLayoutBinding((ConstraintLayout) rootView,
          cancelReplay, fileTypeIcon, previewMessage, previewUserName, previewUserRole,
          previewUserRoleColorIndicator);
    }
    // For example, a layout without cancelReplay fails at the first lookup, and the message names
    // cancelReplay even if other ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
