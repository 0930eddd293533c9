/*
 * Wraps an inflated loader-button layout whose root is a FrameLayout. bind finds the inner frame,
 * text and progress bar by ID, and the private constructor stores them together with the root.
 * There is no inflate method here, so this binding is built only from a view already in a tree,
 * such as the included layout in the redeemed-screen binding.
 */
package com.cyvafen.redeemcode.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.redeemcode.R;

public final class RedeemCodeButtonLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnActionDefault;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final ProgressBar pgActionDefault;

  /**
   * Same object as rootView: it is assigned from the root cast, not found by a lookup.
   */
  @NonNull
  public final FrameLayout rlComponentButton;

  private RedeemCodeButtonLoaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnActionDefault, @NonNull TextView btnText,
      @NonNull ProgressBar pgActionDefault, @NonNull FrameLayout rlComponentButton) {
    this.rootView = rootView;
    this.btnActionDefault = btnActionDefault;
    this.btnText = btnText;
    this.pgActionDefault = pgActionDefault;
    this.rlComponentButton = rlComponentButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemCodeButtonLoaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the code after the block can name whichever view was missing.
    missingId: {
      id = R.id.btnActionDefault;
      FrameLayout btnActionDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnActionDefault == null) {
        break missingId;
      }

      id = R.id.btnText;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.pgActionDefault;
      ProgressBar pgActionDefault = ViewBindings.findChildViewById(rootView, id);
      if (pgActionDefault == null) {
        break missingId;
      }

      // No ID lookup is done here; a root that is not a FrameLayout throws ClassCastException at
      // this cast.
      FrameLayout rlComponentButton = (FrameLayout) rootView;

      return new RedeemCodeButtonLoaderBinding((FrameLayout) rootView, btnActionDefault, btnText,
          pgActionDefault, rlComponentButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
