/*
 * Typed references for the comment-section header in a ConstraintLayout root: an add-comment text,
 * a spacer and a comment-count text, plus a title text that bind also requires. bind checks the
 * four ids in order and throws naming the first one absent; otherwise it returns the binding.
 */
package com.cyvafen.activitydetail.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.activitydetail.R;

public final class ItemActivityCommentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addComment;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final TextView tvHeaderCommentCount;

  private ItemActivityCommentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addComment, @NonNull View bottomSpace,
      @NonNull TextView tvHeaderCommentCount, @NonNull TextView tvHeaderCommentTitle) {
    this.rootView = rootView;
    this.addComment = addComment;
    this.bottomSpace = bottomSpace;
    this.tvHeaderCommentCount = tvHeaderCommentCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityCommentHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addComment;
      TextView addComment = rootView.findViewById(id);
      if (addComment == null) {
        break missingId;
      }

      // Looked up as a plain View, so any widget with this id satisfies the check.
      id = R.id.bottomSpace;
      View bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.tvHeaderCommentCount;
      TextView tvHeaderCommentCount = rootView.findViewById(id);
      if (tvHeaderCommentCount == null) {
        break missingId;
      }

      // The title must exist for bind to succeed, even though the binding exposes no field for it.
      id = R.id.tvHeaderCommentTitle;
      TextView tvHeaderCommentTitle = rootView.findViewById(id);
      if (tvHeaderCommentTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemActivityCommentHeaderBinding((ConstraintLayout) rootView, addComment,
          bottomSpace, tvHeaderCommentCount, tvHeaderCommentTitle);
    }
    // A header with only addComment present reports bottomSpace, the next id in the sequence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
