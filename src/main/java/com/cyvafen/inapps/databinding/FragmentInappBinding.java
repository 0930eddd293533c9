/*
 * Binds the fragment_inapp layout to typed references. inflate builds the view tree from the
 * layout and hands its root to bind, which looks up the close button and the cover image by id and
 * wraps them with the root ConstraintLayout. bind stops at the first child it cannot find and
 * throws NullPointerException naming that view's resource, so a layout missing either view fails
 * here instead of at later use.
 */
package com.cyvafen.inapps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.inapps.R;

public final class FragmentInappBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView closeButton;

  public final ImageView cover;

  private FragmentInappBinding(ConstraintLayout rootView,
      ImageView closeButton, ImageView cover) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.cover = cover;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentInappBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterward keeps root as the layout's own
    // root; passing true would make inflate return the parent. If attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_inapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInappBinding bind(View rootView) {
    // On a missing child view, id holds the resource id reported in the exception.
    int id;
    // The labeled block lets each failed lookup skip the return and fall through to the shared
    // error path below.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // This cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentInappBinding((ConstraintLayout) rootView, closeButton, cover);
    }
    // For example, if closeButton is found but cover is not, id holds R.id.cover and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
