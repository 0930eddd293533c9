/*
 * Typed view holder for the mark-activity dialog layout. inflate() builds the view tree from the
 * layout resource, can add it to a parent, and then passes the root to bind(). bind() looks up
 * seven required children in a fixed order and returns a binding that holds them with the
 * ConstraintLayout root. The first child that is not found stops binding and throws an exception
 * naming its id.
 */
package com.cyvafen.dap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.cyvafen.dap.R;

public final class DapFragmentDapMarkActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final ProgressBar pgbMilestoneActivity;

  @NonNull
  public final RecyclerView rvMilestoneItem;

  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final TextView tvTextDialog;

  @NonNull
  public final TextView tvTitleName;

  private DapFragmentDapMarkActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull ImageView ivCloseDialog,
      @NonNull ProgressBar pgbMilestoneActivity, @NonNull RecyclerView rvMilestoneItem,
      @NonNull FrameLayout topBar, @NonNull TextView tvTextDialog, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivCloseDialog = ivCloseDialog;
    this.pgbMilestoneActivity = pgbMilestoneActivity;
    this.rvMilestoneItem = rvMilestoneItem;
    this.topBar = topBar;
    this.tvTextDialog = tvTextDialog;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DapFragmentDapMarkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout params from the XML are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DapFragmentDapMarkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false so that inflate returns the new root rather than
    // the parent; it is then added by hand only when asked.
    View root = inflater.inflate(R.layout.dap_fragment_dap_mark_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs even after the view was attached, so a missing child still throws, and the
    // parent keeps the added view.
    return bind(root);
  }

  @NonNull
  public static DapFragmentDapMarkActivityBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      // The order is fixed, so the first missing view in this list is the one reported, even if
      // later ones are missing too.
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.pgbMilestoneActivity;
      ProgressBar pgbMilestoneActivity = ViewBindings.findChildViewById(rootView, id);
      if (pgbMilestoneActivity == null) {
        break missingId;
      }

      id = R.id.rvMilestoneItem;
      RecyclerView rvMilestoneItem = ViewBindings.findChildViewById(rootView, id);
      if (rvMilestoneItem == null) {
        break missingId;
      }

      id = R.id.topBar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvTextDialog;
      TextView tvTextDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDialog == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than at the start.
      return new DapFragmentDapMarkActivityBinding((ConstraintLayout) rootView, btnDone,
          ivCloseDialog, pgbMilestoneActivity, rvMilestoneItem, topBar, tvTextDialog, tvTitleName);
    }
    // id holds the id whose lookup returned null, and getResourceName makes it readable for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
