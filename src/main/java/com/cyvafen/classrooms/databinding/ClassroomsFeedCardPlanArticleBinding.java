/*
 * Gives typed access to the views of an article card whose root is a ConstraintLayout: an area
 * icon, a card frame, content text, read-article text, a circular thumbnail, a time guide frame
 * and title text. bind checks nine IDs in order, two of them Guideline views. The first missing ID
 * aborts binding with an exception naming it; otherwise a binding holding the found views is
 * returned.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.classrooms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ClassroomsFeedCardPlanArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView areaIcon;

  @NonNull
  public final FrameLayout card;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView readArticle;

  /**
   * A CircleImageView from the de.hdodenhof library; the layout must use that class or a subclass
   * for this ID, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView thumbnail;

  @NonNull
  public final FrameLayout timeGuide;

  @NonNull
  public final TextView titleText;

  private ClassroomsFeedCardPlanArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView areaIcon, @NonNull FrameLayout card, @NonNull TextView contentText,
      @NonNull Guideline guidelineBegin, @NonNull Guideline guidelineEnd,
      @NonNull TextView readArticle, @NonNull CircleImageView thumbnail,
      @NonNull FrameLayout timeGuide, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.areaIcon = areaIcon;
    this.card = card;
    this.contentText = contentText;
    this.readArticle = readArticle;
    this.thumbnail = thumbnail;
    this.timeGuide = timeGuide;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be the layout's root view itself, since it is later cast to
   * ConstraintLayout; passing a child or parent view fails even if the IDs resolve.
   */
  @NonNull
  public static ClassroomsFeedCardPlanArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each check jumps out of this block on null, so at most one missing ID is ever reported, the
    // earliest in the order below.
    missingId: {
      id = R.id.areaIcon;
      ImageView areaIcon = rootView.findViewById(id);
      if (areaIcon == null) {
        break missingId;
      }

      id = R.id.card;
      FrameLayout card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.guidelineBegin;
      Guideline guidelineBegin = rootView.findViewById(id);
      if (guidelineBegin == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      // Checked after the guidelines and before thumbnail; if readArticle and thumbnail are both
      // absent, readArticle is the one reported.
      id = R.id.readArticle;
      TextView readArticle = rootView.findViewById(id);
      if (readArticle == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      CircleImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.timeGuide;
      FrameLayout timeGuide = rootView.findViewById(id);
      if (timeGuide == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new ClassroomsFeedCardPlanArticleBinding((ConstraintLayout) rootView, areaIcon, card,
          contentText, guidelineBegin, guidelineEnd, readArticle, thumbnail, timeGuide, titleText);
    }
    // Example: a layout lacking only titleText passes eight checks, then id is R.id.titleText and
    // the message names titleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
