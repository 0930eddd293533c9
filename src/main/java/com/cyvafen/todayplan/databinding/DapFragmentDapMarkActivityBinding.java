/*
 * Binds the dap_fragment_dap_mark_activity layout to typed fields. Its views include a done
 * button, a close icon, a progress bar, a RecyclerView, a top bar and two text views. inflate
 * builds the layout and calls bind, and bind may also be given a tree that was built another way.
 * bind looks up seven children by ID in a fixed order and stops at the first absent one. It
 * constructs the binding only when all seven exist. The ConstraintLayout root is kept apart from
 * the children and is returned by getRoot.
 */
package com.cyvafen.todayplan.databinding;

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
import com.cyvafen.todayplan.R;

public final class DapFragmentDapMarkActivityBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to ConstraintLayout; no child field refers to it.
   */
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
    // Equivalent to inflating with no parent and no attachment; the root then has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DapFragmentDapMarkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false, so root is this layout's top view and not the
    // parent. The attachToParent argument is honoured by addView afterwards, which requires parent
    // to be non-null in that case.
    View root = inflater.inflate(R.layout.dap_fragment_dap_mark_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DapFragmentDapMarkActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each step records the ID it tries before searching. Leaving the block early therefore
    // carries that ID to the error code below, and the return inside the block is the only
    // successful exit.
    missingId: {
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

      // Unlike most of this document's bindings, no child field is taken from the root, so the
      // cast happens only here. A root of the wrong type passes every lookup and then fails with
      // ClassCastException.
      return new DapFragmentDapMarkActivityBinding((ConstraintLayout) rootView, btnDone,
          ivCloseDialog, pgbMilestoneActivity, rvMilestoneItem, topBar, tvTextDialog, tvTitleName);
    }
    // The name comes from the resources of the view itself. If tvTextDialog alone is absent, the
    // six earlier-ordered checks before it pass and the message names tvTextDialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
