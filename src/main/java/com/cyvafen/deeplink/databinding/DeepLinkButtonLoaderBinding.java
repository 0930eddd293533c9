/*
 * Binds a button layout whose root is a FrameLayout to typed view references. bind looks up three
 * required children by ID and reuses the root itself as the fourth reference. It returns an
 * immutable holder whose getRoot gives back that same root.
 */
package com.cyvafen.deeplink.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.deeplink.R;

public final class DeepLinkButtonLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnActionDefault;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final ProgressBar pgActionDefault;

  @NonNull
  public final FrameLayout rlComponentButton;

  private DeepLinkButtonLoaderBinding(@NonNull FrameLayout rootView,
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
  public static DeepLinkButtonLoaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump past the return with id still set to the ID
    // that failed. The error therefore names the first missing view: if btnText is absent, id
    // equals R.id.btnText when the exception is built.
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

      // This reference is the root cast again rather than a child lookup, so it and getRoot are
      // the same view. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout rlComponentButton = (FrameLayout) rootView;

      return new DeepLinkButtonLoaderBinding((FrameLayout) rootView, btnActionDefault, btnText,
          pgActionDefault, rlComponentButton);
    }
    // getResourceName turns the int ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
