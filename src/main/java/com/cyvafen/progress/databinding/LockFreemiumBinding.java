/*
 * Wraps a view tree with a RelativeLayout root, exposing the lock image and the lockedExpTopCover
 * view. bind is the sole factory here, so callers pass a view that is already inflated, and any
 * absent child makes bind throw with its resource name.
 */
package com.cyvafen.progress.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.progress.R;

public final class LockFreemiumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final View lockedExpTopCover;

  private LockFreemiumBinding(@NonNull RelativeLayout rootView, @NonNull ImageView lock,
      @NonNull View lockedExpTopCover) {
    this.rootView = rootView;
    this.lock = lock;
    this.lockedExpTopCover = lockedExpTopCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockFreemiumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lock is searched first, so when both children are absent the exception names lock.
      // lockedExpTopCover is typed as plain View, so any view with that ID matches.
      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.lockedExpTopCover;
      View lockedExpTopCover = ViewBindings.findChildViewById(rootView, id);
      if (lockedExpTopCover == null) {
        break missingId;
      }

      return new LockFreemiumBinding((RelativeLayout) rootView, lock, lockedExpTopCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
