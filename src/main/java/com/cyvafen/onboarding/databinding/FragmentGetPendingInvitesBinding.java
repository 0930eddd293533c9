/*
 * Binds the two child views of R.layout.fragment_get_pending_invites, a progress bar and a retry
 * control, under a FrameLayout root. inflate creates the tree, optionally attaches it, and passes
 * it to bind. bind either returns a binding with both views set or throws a NullPointerException
 * naming the missing ID.
 */
package com.cyvafen.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.onboarding.R;

public final class FragmentGetPendingInvitesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView retryBtn;

  private FragmentGetPendingInvitesBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull TextView retryBtn) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetPendingInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent provides layout parameters only. Attaching happens below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_get_pending_invites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetPendingInvitesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run progressBar first, then retryBtn. A break leaves id on the one not found, and
    // the error after the block names it.
    missingId: {
      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a FrameLayout.
      return new FragmentGetPendingInvitesBinding((FrameLayout) rootView, progressBar, retryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
