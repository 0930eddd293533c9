/*
 * Typed references for the add-comment row: a spacer view, a text input and a send button inside a
 * ConstraintLayout root. bind finds each by id in that order and returns the binding only when all
 * three exist; otherwise it throws naming the first one missing.
 */
package com.cyvafen.activitydetail.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.activitydetail.R;

public final class ItemActivityAddCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final EditText playerNewComment;

  @NonNull
  public final Button playerSendComment;

  private ItemActivityAddCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSpace, @NonNull EditText playerNewComment,
      @NonNull Button playerSendComment) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.playerNewComment = playerNewComment;
    this.playerSendComment = playerSendComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityAddCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // bottomSpace is looked up as a plain View, so any widget type with this id passes.
      id = R.id.bottomSpace;
      View bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.playerNewComment;
      EditText playerNewComment = rootView.findViewById(id);
      if (playerNewComment == null) {
        break missingId;
      }

      id = R.id.playerSendComment;
      Button playerSendComment = rootView.findViewById(id);
      if (playerSendComment == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemActivityAddCommentBinding((ConstraintLayout) rootView, bottomSpace,
          playerNewComment, playerSendComment);
    }
    // id holds the id that failed, e.g. playerSendComment when the spacer and input were both
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
