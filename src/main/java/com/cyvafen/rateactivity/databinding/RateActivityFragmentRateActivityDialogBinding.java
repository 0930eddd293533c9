/*
 * Holds typed references to the views of the rate-activity dialog layout. inflate builds the view
 * tree from that layout and hands its root to bind. bind finds each of thirteen required children
 * by ID and either returns a binding holding all of them or throws NullPointerException naming the
 * first one that is absent. The root must be a ConstraintLayout because bind casts it, and getRoot
 * returns that same root.
 */
package com.cyvafen.rateactivity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.rateactivity.R;

public final class RateActivityFragmentRateActivityDialogBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same view that was passed to bind.
   */
  private final ConstraintLayout rootView;

  public final Guideline bottomMarginGuideline;

  public final ImageView closeBtn;

  public final Group content;

  public final View divider;

  public final TextView firstQuestion;

  public final LinearLayout firstQuestionButtons;

  public final Guideline leftMarginGuideline;

  public final ProgressBar loadingIndicator;

  public final Guideline rightMarginGuideline;

  public final TextView secondQuestion;

  public final LinearLayout secondQuestionButtons;

  public final TextView title;

  public final Guideline topMarginGuideline;

  /**
   * Private, so instances come only from bind, which has already checked that every child argument
   * is non-null.
   */
  private RateActivityFragmentRateActivityDialogBinding(ConstraintLayout rootView,
      Guideline bottomMarginGuideline, ImageView closeBtn, Group content,
      View divider, TextView firstQuestion,
      LinearLayout firstQuestionButtons, Guideline leftMarginGuideline,
      ProgressBar loadingIndicator, Guideline rightMarginGuideline,
      TextView secondQuestion, LinearLayout secondQuestionButtons,
      TextView title, Guideline topMarginGuideline) {
    this.rootView = rootView;
    this.bottomMarginGuideline = bottomMarginGuideline;
    this.closeBtn = closeBtn;
    this.content = content;
    this.divider = divider;
    this.firstQuestion = firstQuestion;
    this.firstQuestionButtons = firstQuestionButtons;
    this.leftMarginGuideline = leftMarginGuideline;
    this.loadingIndicator = loadingIndicator;
    this.rightMarginGuideline = rightMarginGuideline;
    this.secondQuestion = secondQuestion;
    this.secondQuestionButtons = secondQuestionButtons;
    this.title = title;
    this.topMarginGuideline = topMarginGuideline;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RateActivityFragmentRateActivityDialogBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand keeps the returned view as the layout's own
    // root rather than the parent, which bind needs for its lookups and its cast; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.rate_activity_fragment_rate_activity_dialog, parent, false);
    // With attachToParent true, parent must be non-null or addView throws; with false, a null
    // parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RateActivityFragmentRateActivityDialogBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets a missing view jump past the constructor to the error path, with id
    // still holding the failed lookup's ID. For example, if closeBtn is absent, id is
    // R.id.closeBtn and the eleven later lookups are skipped.
    missingId: {
      id = R.id.bottomMarginGuideline;
      Guideline bottomMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomMarginGuideline == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content;
      Group content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.firstQuestion;
      TextView firstQuestion = ViewBindings.findChildViewById(rootView, id);
      if (firstQuestion == null) {
        break missingId;
      }

      id = R.id.firstQuestionButtons;
      LinearLayout firstQuestionButtons = ViewBindings.findChildViewById(rootView, id);
      if (firstQuestionButtons == null) {
        break missingId;
      }

      id = R.id.leftMarginGuideline;
      Guideline leftMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftMarginGuideline == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.rightMarginGuideline;
      Guideline rightMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightMarginGuideline == null) {
        break missingId;
      }

      id = R.id.secondQuestion;
      TextView secondQuestion = ViewBindings.findChildViewById(rootView, id);
      if (secondQuestion == null) {
        break missingId;
      }

      id = R.id.secondQuestionButtons;
      LinearLayout secondQuestionButtons = ViewBindings.findChildViewById(rootView, id);
      if (secondQuestionButtons == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topMarginGuideline;
      Guideline topMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topMarginGuideline == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new RateActivityFragmentRateActivityDialogBinding((ConstraintLayout) rootView,
          bottomMarginGuideline, closeBtn, content, divider, firstQuestion, firstQuestionButtons,
          leftMarginGuideline, loadingIndicator, rightMarginGuideline, secondQuestion,
          secondQuestionButtons, title, topMarginGuideline);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and it
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
