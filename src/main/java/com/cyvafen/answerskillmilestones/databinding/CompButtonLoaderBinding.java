/*
 * Holds typed references to the button-with-loader layout: its button, its progress bar and its
 * root FrameLayout. This class has no inflate(). The screen bindings in this package get one by
 * passing an included view to bind(). bind() looks up the two children under that root and, at the
 * first one that is absent, throws a NullPointerException that names its id.
 */
package com.cyvafen.answerskillmilestones.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.answerskillmilestones.R;

public final class CompButtonLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnActionDefault;

  @NonNull
  public final ProgressBar pgActionDefault;

  @NonNull
  public final FrameLayout rlComponentButton;

  private CompButtonLoaderBinding(@NonNull FrameLayout rootView, @NonNull Button btnActionDefault,
      @NonNull ProgressBar pgActionDefault, @NonNull FrameLayout rlComponentButton) {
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
    // Each lookup leaves the block with the id of the first missing view.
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

      // rlComponentButton is the root itself, not a child lookup, so it can never reach the
      // missing-id path. A root that is not a FrameLayout throws ClassCastException here instead.
      FrameLayout rlComponentButton = (FrameLayout) rootView;

      return new CompButtonLoaderBinding((FrameLayout) rootView, btnActionDefault,
          pgActionDefault, rlComponentButton);
    }
    // This is reached only through a break, with id still set to the failed lookup. For example,
    // if the progress bar is absent, getResourceName yields the full name ending in
    // id/pgActionDefault for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
