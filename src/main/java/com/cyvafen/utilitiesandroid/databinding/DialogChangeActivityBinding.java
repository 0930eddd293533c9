/*
 * Maps the dialog_change_activity layout onto typed fields for its two buttons, divider,
 * empty-state image, progress bar, suggestion list and two text views. Both inflate overloads end
 * in bind, so freshly inflated views and existing views are checked the same way. bind requires a
 * ConstraintLayout root and all eight children. Lookups run in field order, and the first absent
 * id ends binding with a NullPointerException carrying its resource name.
 */
package com.cyvafen.utilitiesandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.utilitiesandroid.R;

public final class DialogChangeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnSwitchActivity;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final ImageView imgEmptyState;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RecyclerView rvItemSuggestion;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private DialogChangeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull MaterialButton btnSwitchActivity,
      @NonNull ImageView divider, @NonNull ImageView imgEmptyState,
      @NonNull ProgressBar progressBar2, @NonNull RecyclerView rvItemSuggestion,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSwitchActivity = btnSwitchActivity;
    this.divider = divider;
    this.imgEmptyState = imgEmptyState;
    this.progressBar2 = progressBar2;
    this.rvItemSuggestion = rvItemSuggestion;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; any attaching of getRoot() is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because with true the inflater
    // would return the parent instead of the layout root; attachment happens through addView
    // below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_change_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Labeled block: a break skips the return and falls through to the error path with id still
    // set.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSwitchActivity;
      MaterialButton btnSwitchActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchActivity == null) {
        break missingId;
      }

      id = R.id.divider;
      // findChildViewById casts to the declared type, so a divider that is not an ImageView throws
      // ClassCastException rather than the missing-view error.
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgEmptyState;
      ImageView imgEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyState == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.rvItemSuggestion;
      // Only looked up here; this class sets no adapter on the list.
      RecyclerView rvItemSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rvItemSuggestion == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found, so a wrong root
      // type surfaces as a ClassCastException at this point.
      return new DialogChangeActivityBinding((ConstraintLayout) rootView, btnClose,
          btnSwitchActivity, divider, imgEmptyState, progressBar2, rvItemSuggestion, subtitle,
          title);
    }
    // Example: if imgEmptyState and title are both missing, the break at imgEmptyState comes
    // first, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
