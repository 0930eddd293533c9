/*
 * Binds a rate-results list row whose ConstraintLayout root holds a decoration view, an included
 * feedback-buttons layout and a label. bind looks each child up by id in turn, wraps the included
 * layout in its own binding, and returns all of them in one holder. The first absent child stops
 * the lookup with a NullPointerException that names that id.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.catalog.R;

public final class CatalogRateResultsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDecoration;

  @NonNull
  public final ConstraintLayout feedbackCl;

  /**
   * Holds the included layout's binding rather than its root view, so the feedback buttons are
   * reached through this object's own fields.
   */
  @NonNull
  public final CatalogFeedbackButtonsLayoutBinding includeFeedback;

  @NonNull
  public final TextView itemSearchFeedbackLabel;

  private CatalogRateResultsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDecoration, @NonNull ConstraintLayout feedbackCl,
      @NonNull CatalogFeedbackButtonsLayoutBinding includeFeedback,
      @NonNull TextView itemSearchFeedbackLabel) {
    this.rootView = rootView;
    this.bottomDecoration = bottomDecoration;
    this.feedbackCl = feedbackCl;
    this.includeFeedback = includeFeedback;
    this.itemSearchFeedbackLabel = itemSearchFeedbackLabel;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogRateResultsListItemBinding bind(@NonNull View rootView) {
    // On a missing child, fall through to report its resource name.
    int id;
    // id is reassigned before each lookup, so at a break it holds the failed one; e.g. with
    // bottomDecoration found but includeFeedback absent, the message names includeFeedback.
    missingId: {
      id = R.id.bottomDecoration;
      View bottomDecoration = ViewBindings.findChildViewById(rootView, id);
      if (bottomDecoration == null) {
        break missingId;
      }

      // feedbackCl is the root itself, not a child, so this field and getRoot return the same
      // object; the cast throws ClassCastException for any other root type.
      ConstraintLayout feedbackCl = (ConstraintLayout) rootView;

      id = R.id.includeFeedback;
      View includeFeedback = ViewBindings.findChildViewById(rootView, id);
      if (includeFeedback == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind, which checks that layout's children and may
      // throw before the label below is looked up.
      CatalogFeedbackButtonsLayoutBinding binding_includeFeedback = CatalogFeedbackButtonsLayoutBinding.bind(includeFeedback);

      id = R.id.itemSearchFeedbackLabel;
      TextView itemSearchFeedbackLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchFeedbackLabel == null) {
        break missingId;
      }

      return new CatalogRateResultsListItemBinding((ConstraintLayout) rootView, bottomDecoration,
          feedbackCl, binding_includeFeedback, itemSearchFeedbackLabel);
    }
    // getResourceName gives the package:type/entry form of the id and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
