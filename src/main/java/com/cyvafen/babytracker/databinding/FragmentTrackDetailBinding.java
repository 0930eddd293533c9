/*
 * Holds the track detail layout's root ConstraintLayout and six required children, two buttons, a
 * title, a close icon, a progress bar and a list, as final fields. inflate creates the tree and
 * gives its root to bind, which searches only inside that root, so an ivClose id shared with other
 * layouts resolves to this layout's own view. A binding is returned only after all six lookups
 * succeed.
 */
package com.cyvafen.babytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.babytracker.R;

public final class FragmentTrackDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton btnDelete;

  public final MaterialButton btnEdit;

  public final TextView detailTitle;

  public final ImageView ivClose;

  public final ProgressBar progressTrackDetail;

  public final RecyclerView rvTrackDetail;

  private FragmentTrackDetailBinding(ConstraintLayout rootView,
      MaterialButton btnDelete, MaterialButton btnEdit,
      TextView detailTitle, ImageView ivClose,
      ProgressBar progressTrackDetail, RecyclerView rvTrackDetail) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.detailTitle = detailTitle;
    this.ivClose = ivClose;
    this.progressTrackDetail = progressTrackDetail;
    this.rvTrackDetail = rvTrackDetail;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTrackDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns this layout's root rather than the parent, which
    // is what bind expects; a true attachToParent adds it afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_track_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTrackDetailBinding bind(View rootView) {
    int id;
    missingId: {
      // The six lookups run in field order; if btnEdit is absent after btnDelete was found, the
      // break leaves id as R.id.btnEdit and only that name appears in the error.
      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progressTrackDetail;
      ProgressBar progressTrackDetail = ViewBindings.findChildViewById(rootView, id);
      if (progressTrackDetail == null) {
        break missingId;
      }

      id = R.id.rvTrackDetail;
      RecyclerView rvTrackDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvTrackDetail == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new FragmentTrackDetailBinding((ConstraintLayout) rootView, btnDelete, btnEdit,
          detailTitle, ivClose, progressTrackDetail, rvTrackDetail);
    }
    // The resource name, not the raw integer, goes into the message so the missing view is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
