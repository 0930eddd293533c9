/*
 * Holds typed references to the nine child views of one feed card layout whose root is a
 * ConstraintLayout. The static bind takes an already inflated root and looks up every child by id
 * in a fixed order. It calls the private constructor only when all nine are found. The first id
 * that cannot be found stops the lookup and is reported by name in a NullPointerException. Once
 * built, the object just hands out the same views, since every field is final.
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

public final class ClassroomsFeedCardPlanArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView areaIcon;

  @NonNull
  public final FrameLayout card;

  @NonNull
  public final TextView contentText;

  /**
   * Guidelines draw nothing, but bind still requires both, so removing either from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final TextView readArticle;

  @NonNull
  public final CircleImageView thumbnail;

  @NonNull
  public final FrameLayout timeGuide;

  @NonNull
  public final TextView titleText;

  /**
   * Private so that instances come only from bind, after each view has been checked for null.
   */
  private ClassroomsFeedCardPlanArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView areaIcon, @NonNull FrameLayout card, @NonNull TextView contentText,
      @NonNull Guideline guidelineBegin, @NonNull Guideline guidelineEnd,
      @NonNull TextView readArticle, @NonNull CircleImageView thumbnail,
      @NonNull FrameLayout timeGuide, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.areaIcon = areaIcon;
    this.card = card;
    this.contentText = contentText;
    this.guidelineBegin = guidelineBegin;
    this.guidelineEnd = guidelineEnd;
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
   * Each lookup searches the views beneath rootView for one id. A null result breaks out of the
   * labeled block with id still holding the failing id. When all nine are found, the cast on
   * return throws ClassCastException if the root is not a ConstraintLayout.
   */
  @NonNull
  public static ClassroomsFeedCardPlanArticleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported when it is missing.
    int id;
    // The labeled block acts as a forward jump: every break lands on the reporting code after it,
    // and the success path returns from inside, so that code runs only when a view is missing.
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

      id = R.id.readArticle;
      TextView readArticle = ViewBindings.findChildViewById(rootView, id);
      if (readArticle == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      CircleImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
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

      return new ClassroomsFeedCardPlanArticleBinding((ConstraintLayout) rootView, areaIcon, card,
          contentText, guidelineBegin, guidelineEnd, readArticle, thumbnail, timeGuide, titleText);
    }
    // Turns the numeric id into its full resource name, which ends in id/readArticle when, for
    // example, readArticle was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
