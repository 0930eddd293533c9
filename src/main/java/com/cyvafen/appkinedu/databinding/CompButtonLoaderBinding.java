/*
 * Wraps an already-inflated layout whose root must be a FrameLayout, and keeps its button,
 * progress bar and root as final fields. There is no inflate method, so callers pass an existing
 * view to bind; the member-permissions dialog binding does this for one of its children. bind
 * looks up each child by id once and throws if one is missing.
 */
package com.cyvafen.appkinedu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.appkinedu.R;

public final class CompButtonLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnActionDefault;

  @NonNull
  public final ProgressBar pgActionDefault;

  /**
   * bind does not look this up by id; it stores the root view itself here, so this field and
   * getRoot return the same FrameLayout.
   */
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
    // Leaves the block with the id of the first missing view.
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

      // If rootView is not a FrameLayout, this cast throws ClassCastException, and only after both
      // child lookups have succeeded.
      FrameLayout rlComponentButton = (FrameLayout) rootView;

      return new CompButtonLoaderBinding((FrameLayout) rootView, btnActionDefault,
          pgActionDefault, rlComponentButton);
    }
    // Reached only through a break, so id still names the missing view. The message ends in the
    // form package:id/pgActionDefault.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
