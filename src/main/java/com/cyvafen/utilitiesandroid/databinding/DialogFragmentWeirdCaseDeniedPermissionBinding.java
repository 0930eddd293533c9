/*
 * Wraps an inflated permission dialog layout whose root is a LinearLayout and exposes its four
 * child views as final fields, so callers reach them without repeated lookups. Both inflate
 * overloads end in bind, the one place where every required child is found and checked. An
 * instance exists only when all four were found, and getRoot returns the view a dialog installs as
 * its content.
 */
package com.cyvafen.utilitiesandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.utilitiesandroid.R;

public final class DialogFragmentWeirdCaseDeniedPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyTextPermission;

  @NonNull
  public final ImageButton closeIcon;

  @NonNull
  public final ImageView imgBaby;

  @NonNull
  public final TextView titlePermission;

  private DialogFragmentWeirdCaseDeniedPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bodyTextPermission, @NonNull ImageButton closeIcon,
      @NonNull ImageView imgBaby, @NonNull TextView titlePermission) {
    this.rootView = rootView;
    this.bodyTextPermission = bodyTextPermission;
    this.closeIcon = closeIcon;
    this.imgBaby = imgBaby;
    this.titlePermission = titlePermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: inflates with no parent and no attaching, so the root gets no layout
   * parameters from a container.
   */
  @NonNull
  public static DialogFragmentWeirdCaseDeniedPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentWeirdCaseDeniedPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; a non-null parent only supplies layout
    // parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_fragment_weird_case_denied_permission, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentWeirdCaseDeniedPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first child not
    // found and skips the later lookups.
    missingId: {
      id = R.id.bodyTextPermission;
      TextView bodyTextPermission = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextPermission == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageButton closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.imgBaby;
      ImageView imgBaby = ViewBindings.findChildViewById(rootView, id);
      if (imgBaby == null) {
        break missingId;
      }

      id = R.id.titlePermission;
      TextView titlePermission = ViewBindings.findChildViewById(rootView, id);
      if (titlePermission == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogFragmentWeirdCaseDeniedPermissionBinding((LinearLayout) rootView,
          bodyTextPermission, closeIcon, imgBaby, titlePermission);
    }
    // getResourceName turns the numeric id into its readable resource name for the message, and a
    // partial binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
