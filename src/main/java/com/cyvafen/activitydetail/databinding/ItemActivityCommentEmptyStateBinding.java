/*
 * Binding for the empty-comments row, an image and a text inside a ConstraintLayout. bind requires
 * both views to exist, image checked first, and throws naming the first missing id; the binding it
 * returns gives access only to the root.
 */
package com.cyvafen.activitydetail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.activitydetail.R;

public final class ItemActivityCommentEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemActivityCommentEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivActivityEmptyComment,
      @NonNull TextView tvActivityEmptyCommentText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityCommentEmptyStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivActivityEmptyComment;
      ImageView ivActivityEmptyComment = rootView.findViewById(id);
      if (ivActivityEmptyComment == null) {
        break missingId;
      }

      id = R.id.tvActivityEmptyCommentText;
      TextView tvActivityEmptyCommentText = rootView.findViewById(id);
      if (tvActivityEmptyCommentText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemActivityCommentEmptyStateBinding((ConstraintLayout) rootView,
          ivActivityEmptyComment, tvActivityEmptyCommentText);
    }
    // With the image present but the text missing, id is tvActivityEmptyCommentText and that name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
