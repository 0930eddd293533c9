/*
 * Wraps the premium lock overlay's view tree, with a ConstraintLayout root, in final, typed
 * references to its six child views. Only bind() is offered, with no inflate(), so the overlay is
 * bound from a view that already exists inside a larger layout; the milestone detail screen
 * binding calls it on the view it finds under R.id.premiumOverlay. bind() checks each ID in turn
 * and throws NullPointerException naming the first one it cannot find.
 */
package com.cyvafen.milestonedetail.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.milestonedetail.R;

public final class MilestoneDetailFragmentPremiumLockOverlayBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView body;

  public final Button button;

  public final ImageView icon;

  public final ImageButton overlayBackBtn;

  public final TextView title;

  public final View view;

  private MilestoneDetailFragmentPremiumLockOverlayBinding(ConstraintLayout rootView,
      TextView body, Button button, ImageView icon,
      ImageButton overlayBackBtn, TextView title, View view) {
    this.rootView = rootView;
    this.body = body;
    this.button = button;
    this.icon = icon;
    this.overlayBackBtn = overlayBackBtn;
    this.title = title;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups search only beneath rootView, so R.id.title here resolves inside the overlay even
   * though the milestone detail layout binds a view with the same ID name.
   */
  public static MilestoneDetailFragmentPremiumLockOverlayBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.overlayBackBtn;
      ImageButton overlayBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (overlayBackBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new MilestoneDetailFragmentPremiumLockOverlayBinding((ConstraintLayout) rootView, body,
          button, icon, overlayBackBtn, title, view);
    }
    // Same failure path as the screen binding: id still holds the ID of the failed lookup, which
    // is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
