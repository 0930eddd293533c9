/*
 * Wraps an already inflated view tree with a FrameLayout root and one required child,
 * lockedExpTopCover, built only through bind.
 */
package com.cyvafen.progress.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.progress.R;

public final class LockPremiumToddlerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View lockedExpTopCover;

  private LockPremiumToddlerBinding(@NonNull FrameLayout rootView,
      @NonNull View lockedExpTopCover) {
    this.rootView = rootView;
    this.lockedExpTopCover = lockedExpTopCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockPremiumToddlerBinding bind(@NonNull View rootView) {
    // With a single lookup, id at the break always holds R.id.lockedExpTopCover, the only ID the
    // exception can name.
    int id;
    missingId: {
      id = R.id.lockedExpTopCover;
      View lockedExpTopCover = ViewBindings.findChildViewById(rootView, id);
      if (lockedExpTopCover == null) {
        break missingId;
      }

      // The root cast runs after the child was found, so a non-FrameLayout root throws
      // ClassCastException rather than the missing-view error.
      return new LockPremiumToddlerBinding((FrameLayout) rootView, lockedExpTopCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
