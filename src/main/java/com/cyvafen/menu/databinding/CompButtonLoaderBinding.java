/*
 * Wraps an already inflated button-with-loader layout whose root is a FrameLayout, and exposes its
 * button and progress bar as fields. There is no inflate method here, so bind is called on a view
 * that another layout has included, as FragmentMenuV2InviteMemberBinding does. It fails fast with
 * a NullPointerException that names the first child ID it cannot find.
 */
package com.cyvafen.menu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.menu.R;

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
    // Each lookup records its ID so a missing view can be reported by name.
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

      // The root doubles as rlComponentButton. Child lookups search only below the root, so the
      // root is cast instead, and a root of any other type fails with a ClassCastException.
      FrameLayout rlComponentButton = (FrameLayout) rootView;

      return new CompButtonLoaderBinding((FrameLayout) rootView, btnActionDefault, pgActionDefault,
          rlComponentButton);
    }
    // Reached only through a break, while id still holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
