/*
 * Wraps a FrameLayout-rooted button-with-progress layout and keeps typed references to its Button
 * and ProgressBar so callers skip repeated lookups. Only bind creates instances. It checks each
 * required child in turn and throws, naming the first absent id, before any object is built.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.initialassessment.R;

public final class CompButtonLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnActionDefault;

  @NonNull
  public final ProgressBar pgActionDefault;

  /**
   * Holds the same object as rootView, because bind passes the one cast root for both.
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
    int id;
    // A break leaves id at the lookup that failed, so the message below names that view. For
    // example, if only the progress bar is absent, id is R.id.pgActionDefault when control reaches
    // the throw.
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

      // Casting throws ClassCastException if the view passed in is not a FrameLayout, even when
      // both children were found.
      FrameLayout rlComponentButton = (FrameLayout) rootView;

      return new CompButtonLoaderBinding((FrameLayout) rootView, btnActionDefault,
          pgActionDefault, rlComponentButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
