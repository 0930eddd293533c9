/*
 * Wraps a chat attachment card whose root is a MaterialCardView, exposing the file name, file type
 * icon, upload action icon, upload progress bar and status container. bind casts the root to serve
 * as background and then looks up the five children in order. It either constructs the binding or
 * throws a NullPointerException naming the first missing id.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.cyvafen.classrooms.R;

public final class ClassroomsChatResourceItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, taken from the cast in bind rather than from an id lookup.
   */
  @NonNull
  public final MaterialCardView background;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView fileTypeIcon;

  @NonNull
  public final ImageView ivUploadAction;

  @NonNull
  public final ProgressBar uploadProgress;

  @NonNull
  public final FrameLayout uploadStatusContainer;

  private ClassroomsChatResourceItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView background, @NonNull TextView fileName,
      @NonNull ImageView fileTypeIcon, @NonNull ImageView ivUploadAction,
      @NonNull ProgressBar uploadProgress, @NonNull FrameLayout uploadStatusContainer) {
    this.rootView = rootView;
    this.background = background;
    this.fileName = fileName;
    this.fileTypeIcon = fileTypeIcon;
    this.ivUploadAction = ivUploadAction;
    this.uploadProgress = uploadProgress;
    this.uploadStatusContainer = uploadStatusContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsChatResourceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before any id is assigned: a root that is not a MaterialCardView throws
      // ClassCastException here, before any child is looked up, and never reaches the missing-view
      // error.
      MaterialCardView background = (MaterialCardView) rootView;

      id = R.id.fileName;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.fileTypeIcon;
      ImageView fileTypeIcon = rootView.findViewById(id);
      if (fileTypeIcon == null) {
        break missingId;
      }

      id = R.id.ivUploadAction;
      ImageView ivUploadAction = rootView.findViewById(id);
      if (ivUploadAction == null) {
        break missingId;
      }

      id = R.id.uploadProgress;
      ProgressBar uploadProgress = rootView.findViewById(id);
      if (uploadProgress == null) {
        break missingId;
      }

      id = R.id.uploadStatusContainer;
      FrameLayout uploadStatusContainer = rootView.findViewById(id);
      if (uploadStatusContainer == null) {
        break missingId;
      }

      return new ClassroomsChatResourceItemBinding((MaterialCardView) rootView, background, fileName,
          fileTypeIcon, ivUploadAction, uploadProgress, uploadStatusContainer);
    }
    // Every break above follows an assignment to id, so the message names the failing view; for
    // example, a card without uploadProgress reports that id even when uploadStatusContainer is
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
