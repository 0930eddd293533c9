/*
 * Typed references for a comment row in a LinearLayout root: question author and text, answer
 * author and text, a timestamp and a divider. bind looks up six ids in a fixed order (answer
 * author, answer content, timestamp, divider, question author, question content) and stops at the
 * first one missing, throwing an exception that names it; all six must exist for a binding to be
 * returned.
 */
package com.cyvafen.activitydetail.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.activitydetail.R;

/**
 * Every field can be marked non-null because bind never builds an instance while any of the six
 * views is missing.
 */
public final class ItemActivityCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerAuthor;

  @NonNull
  public final TextView answerContent;

  @NonNull
  public final TextView commentTimestamp;

  @NonNull
  public final View dividerCommentLine;

  @NonNull
  public final TextView questionAuthor;

  @NonNull
  public final TextView questionContent;

  private ItemActivityCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerAuthor, @NonNull TextView answerContent,
      @NonNull TextView commentTimestamp, @NonNull View dividerCommentLine,
      @NonNull TextView questionAuthor, @NonNull TextView questionContent) {
    this.rootView = rootView;
    this.answerAuthor = answerAuthor;
    this.answerContent = answerContent;
    this.commentTimestamp = commentTimestamp;
    this.dividerCommentLine = dividerCommentLine;
    this.questionAuthor = questionAuthor;
    this.questionContent = questionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.answerAuthor;
      TextView answerAuthor = rootView.findViewById(id);
      if (answerAuthor == null) {
        break missingId;
      }

      id = R.id.answerContent;
      TextView answerContent = rootView.findViewById(id);
      if (answerContent == null) {
        break missingId;
      }

      id = R.id.commentTimestamp;
      TextView commentTimestamp = rootView.findViewById(id);
      if (commentTimestamp == null) {
        break missingId;
      }

      // The divider is taken as a plain View, so its widget type is not constrained.
      id = R.id.dividerCommentLine;
      View dividerCommentLine = rootView.findViewById(id);
      if (dividerCommentLine == null) {
        break missingId;
      }

      id = R.id.questionAuthor;
      TextView questionAuthor = rootView.findViewById(id);
      if (questionAuthor == null) {
        break missingId;
      }

      id = R.id.questionContent;
      TextView questionContent = rootView.findViewById(id);
      if (questionContent == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new ItemActivityCommentBinding((LinearLayout) rootView, answerAuthor, answerContent,
          commentTimestamp, dividerCommentLine, questionAuthor, questionContent);
    }
    // Because answer fields are checked first, a row missing both answerContent and questionAuthor
    // reports answerContent, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
