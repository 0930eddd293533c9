/*
 * Binds a feedback layout rooted at a ConstraintLayout to two thumbs ImageViews and a FrameLayout
 * for each. bind looks up the down button, the down frame, the up button and the up frame in that
 * order. It returns a binding only when all four exist, and otherwise throws a
 * NullPointerException with the resource name of the first missing id.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.catalog.R;

public final class CatalogFeedbackButtonsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView catalogThumbsDownBtn;

  @NonNull
  public final FrameLayout catalogThumbsDownFrame;

  @NonNull
  public final ImageView catalogThumbsUpBtn;

  @NonNull
  public final FrameLayout catalogThumbsUpFrame;

  /**
   * Only bind reaches this, after all four lookups returned views.
   */
  private CatalogFeedbackButtonsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView catalogThumbsDownBtn, @NonNull FrameLayout catalogThumbsDownFrame,
      @NonNull ImageView catalogThumbsUpBtn, @NonNull FrameLayout catalogThumbsUpFrame) {
    this.rootView = rootView;
    this.catalogThumbsDownBtn = catalogThumbsDownBtn;
    this.catalogThumbsDownFrame = catalogThumbsDownFrame;
    this.catalogThumbsUpBtn = catalogThumbsUpBtn;
    this.catalogThumbsUpFrame = catalogThumbsUpFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogFeedbackButtonsLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // A single break target gives one exit for every failed lookup, so the throw below handles all
    // four cases.
    missingId: {
      id = R.id.catalogThumbsDownBtn;
      ImageView catalogThumbsDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (catalogThumbsDownBtn == null) {
        break missingId;
      }

      // Each frame is looked up on its own by id rather than reached through its button, so both
      // the frame and the button must carry their ids for bind to succeed.
      id = R.id.catalogThumbsDownFrame;
      FrameLayout catalogThumbsDownFrame = ViewBindings.findChildViewById(rootView, id);
      if (catalogThumbsDownFrame == null) {
        break missingId;
      }

      id = R.id.catalogThumbsUpBtn;
      ImageView catalogThumbsUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (catalogThumbsUpBtn == null) {
        break missingId;
      }

      id = R.id.catalogThumbsUpFrame;
      FrameLayout catalogThumbsUpFrame = ViewBindings.findChildViewById(rootView, id);
      if (catalogThumbsUpFrame == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new CatalogFeedbackButtonsLayoutBinding((ConstraintLayout) rootView,
          catalogThumbsDownBtn, catalogThumbsDownFrame, catalogThumbsUpBtn, catalogThumbsUpFrame);
    }
    // With catalogThumbsDownBtn and catalogThumbsUpFrame both missing, id is still
    // R.id.catalogThumbsDownBtn, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
