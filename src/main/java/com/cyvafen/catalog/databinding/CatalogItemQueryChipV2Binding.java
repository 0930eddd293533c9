/*
 * Holds the views of a chip layout: a ConstraintLayout root and the TextView that shows a query.
 * Instances come only from bind, which resolves the TextView once, so later reads of queryTv need
 * no search.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.catalog.R;

public final class CatalogItemQueryChipV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView queryTv;

  private CatalogItemQueryChipV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView queryTv) {
    this.rootView = rootView;
    this.queryTv = queryTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemQueryChipV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.query_tv;
      TextView queryTv = ViewBindings.findChildViewById(rootView, id);
      if (queryTv == null) {
        break missingId;
      }

      // The cast of rootView runs only after the lookup succeeds; a root of any other class throws
      // ClassCastException here instead of the missing-view error.
      return new CatalogItemQueryChipV2Binding((ConstraintLayout) rootView, queryTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
