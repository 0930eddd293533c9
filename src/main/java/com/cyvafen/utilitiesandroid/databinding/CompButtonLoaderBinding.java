/*
 * Gives typed access to a button and a progress bar inside a FrameLayout root that is already
 * inflated elsewhere, since only bind is offered here. bind returns a binding only when both
 * children are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.cyvafen.utilitiesandroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.utilitiesandroid.R;

public final class CompButtonLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnActionDefault;

  @NonNull
  public final ProgressBar pgActionDefault;

  /**
   * Same object as rootView, because both come from casting the root passed to bind.
   */
  @NonNull
  public final FrameLayout rlComponentButton;

  private CompButtonLoaderBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnActionDefault, @NonNull ProgressBar pgActionDefault,
      @NonNull FrameLayout rlComponentButton) {
    this.rootView = rootView;
    this.btnActionDefault = btnActionDefault;
    this.pgActionDefault = pgActionDefault;
    this.rlComponentButton = rlComponentButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompButtonLoaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.btnActionDefault;
      Button btnActionDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnActionDefault == null) {
        break missingId;
      }

      id = R.id.pgActionDefault;
      ProgressBar pgActionDefault = ViewBindings.findChildViewById(rootView, id);
      if (pgActionDefault == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a root that is not a FrameLayout fails here with a
      // ClassCastException rather than with the missing-view error.
      FrameLayout rlComponentButton = (FrameLayout) rootView;

      return new CompButtonLoaderBinding((FrameLayout) rootView, btnActionDefault, pgActionDefault,
          rlComponentButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
