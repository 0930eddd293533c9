/*
 * Binds the button-with-loader component, whose root is a FrameLayout holding a button and a
 * progress bar. bind checks that both children exist by id, in that order, and throws naming the
 * first that is absent; otherwise it builds a binding whose root and rlComponentButton are the
 * same FrameLayout.
 */
package com.cyvafen.activitydetail.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.activitydetail.R;

public final class CompButtonLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rlComponentButton;

  private CompButtonLoaderBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnActionDefault, @NonNull ProgressBar pgActionDefault,
      @NonNull FrameLayout rlComponentButton) {
    this.rootView = rootView;
    this.rlComponentButton = rlComponentButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompButtonLoaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnActionDefault;
      Button btnActionDefault = rootView.findViewById(id);
      if (btnActionDefault == null) {
        break missingId;
      }

      id = R.id.pgActionDefault;
      ProgressBar pgActionDefault = rootView.findViewById(id);
      if (pgActionDefault == null) {
        break missingId;
      }

      // The component root doubles as rlComponentButton, so this cast and the next one throw
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout rlComponentButton = (FrameLayout) rootView;

      return new CompButtonLoaderBinding((FrameLayout) rootView, btnActionDefault,
          pgActionDefault, rlComponentButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
