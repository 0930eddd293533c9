/*
 * View binding for a ConstraintLayout root with nine children: one ImageView, two FrameLayouts, a
 * CircleImageView, three TextViews and two Guidelines. bind looks each one up by id and returns a
 * fully populated binding only if all nine are found. Otherwise it throws a NullPointerException
 * naming the first absent id. Callers keep the binding and reach views through its public final
 * fields and the root through getRoot.
 */
package com.cyvafen.classrooms.dap.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.classrooms.dap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ClassroomsFeedCardActivityCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView areaIcon;

  @NonNull
  public final FrameLayout card;

  @NonNull
  public final CircleImageView circleImage;

  @NonNull
  public final TextView contentText;

  /**
   * Guidelines are ConstraintLayout helper views. They are looked up like any other child and must
   * exist in the layout or bind fails.
   */
  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final FrameLayout timeGuide;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView watchNowButton;

  /**
   * Private: the only caller is bind, after all nine lookups returned non-null.
   */
  private ClassroomsFeedCardActivityCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView areaIcon, @NonNull FrameLayout card, @NonNull CircleImageView circleImage,
      @NonNull TextView contentText, @NonNull Guideline guidelineBegin,
      @NonNull Guideline guidelineEnd, @NonNull FrameLayout timeGuide, @NonNull TextView titleText,
      @NonNull TextView watchNowButton) {
    this.rootView = rootView;
    this.areaIcon = areaIcon;
    this.card = card;
    this.circleImage = circleImage;
    this.contentText = contentText;
    this.guidelineBegin = guidelineBegin;
    this.guidelineEnd = guidelineEnd;
    this.timeGuide = timeGuide;
    this.titleText = titleText;
    this.watchNowButton = watchNowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order follows the field order, areaIcon first and watchNowButton last. For example, a
   * layout lacking both card and timeGuide fails reporting card.
   */
  @NonNull
  public static ClassroomsFeedCardActivityCompletedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.areaIcon;
      ImageView areaIcon = ViewBindings.findChildViewById(rootView, id);
      if (areaIcon == null) {
        break missingId;
      }

      id = R.id.card;
      FrameLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.circleImage;
      CircleImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.guidelineBegin;
      Guideline guidelineBegin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBegin == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.timeGuide;
      FrameLayout timeGuide = ViewBindings.findChildViewById(rootView, id);
      if (timeGuide == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.watchNowButton;
      TextView watchNowButton = ViewBindings.findChildViewById(rootView, id);
      if (watchNowButton == null) {
        break missingId;
      }

      // Casting the root assumes it is a ConstraintLayout; otherwise ClassCastException is thrown
      // instead of the missing-view error.
      return new ClassroomsFeedCardActivityCompletedBinding((ConstraintLayout) rootView, areaIcon,
          card, circleImage, contentText, guidelineBegin, guidelineEnd, timeGuide, titleText,
          watchNowButton);
    }
    // Only reached via break, with id left at the failed lookup. getResourceName converts it to a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
