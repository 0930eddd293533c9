/*
 * Holds typed references to the thumbs-up and thumbs-down buttons and their frames from the
 * rate-buttons layout, whose root is a LinearLayout. inflate builds the layout and passes its root
 * to bind. bind looks up the four children by ID and returns a binding only when all of them are
 * found. Otherwise it throws NullPointerException naming the first missing ID.
 */
package com.cyvafen.rateactivity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.rateactivity.R;

public final class RateActivityRateButtonsLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView thumbsDownBtn;

  public final FrameLayout thumbsDownFrame;

  public final ImageView thumbsUpBtn;

  public final FrameLayout thumbsUpFrame;

  private RateActivityRateButtonsLayoutBinding(LinearLayout rootView,
      ImageView thumbsDownBtn, FrameLayout thumbsDownFrame,
      ImageView thumbsUpBtn, FrameLayout thumbsUpFrame) {
    this.rootView = rootView;
    this.thumbsDownBtn = thumbsDownBtn;
    this.thumbsDownFrame = thumbsDownFrame;
    this.thumbsUpBtn = thumbsUpBtn;
    this.thumbsUpFrame = thumbsUpFrame;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RateActivityRateButtonsLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, so bind searches the
    // right tree; a parent is only needed when attachToParent is true.
    View root = inflater.inflate(R.layout.rate_activity_rate_buttons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RateActivityRateButtonsLayoutBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The checks run in field order: thumbsDownBtn, thumbsDownFrame, thumbsUpBtn, thumbsUpFrame.
    // If thumbsUpBtn alone is missing, id holds R.id.thumbsUpBtn at the throw and thumbsUpFrame is
    // never looked up.
    missingId: {
      id = R.id.thumbsDownBtn;
      ImageView thumbsDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (thumbsDownBtn == null) {
        break missingId;
      }

      id = R.id.thumbsDownFrame;
      FrameLayout thumbsDownFrame = ViewBindings.findChildViewById(rootView, id);
      if (thumbsDownFrame == null) {
        break missingId;
      }

      id = R.id.thumbsUpBtn;
      ImageView thumbsUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (thumbsUpBtn == null) {
        break missingId;
      }

      id = R.id.thumbsUpFrame;
      FrameLayout thumbsUpFrame = ViewBindings.findChildViewById(rootView, id);
      if (thumbsUpFrame == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout, even
      // when all four children exist.
      return new RateActivityRateButtonsLayoutBinding((LinearLayout) rootView, thumbsDownBtn,
          thumbsDownFrame, thumbsUpBtn, thumbsUpFrame);
    }
    // The message uses the full resource name from getResourceName, and an unknown ID makes that
    // call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
