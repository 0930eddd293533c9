/*
 * Binds a ConstraintLayout-rooted layout that has a back button, a content list, a loading
 * placeholder and a title to typed fields. bind looks up four children in order and wraps the
 * placeholder view in CatalogLoadingListCardImageStartBinding. It then passes everything to the
 * private constructor, which only stores the references; getRoot returns the root that was bound.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.catalog.R;

public final class CatalogFragmentBrowseByAgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Binding of the included loading layout rather than a View.
   */
  @NonNull
  public final CatalogLoadingListCardImageStartBinding shimmerCl;

  @NonNull
  public final TextView tvTitle;

  private CatalogFragmentBrowseByAgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull RecyclerView rvContent,
      @NonNull CatalogLoadingListCardImageStartBinding shimmerCl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rvContent = rvContent;
    this.shimmerCl = shimmerCl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws a NullPointerException naming the first absent id among btn_back, rv_content,
   * shimmer_cl and tv_title, checked in that order.
   */
  @NonNull
  public static CatalogFragmentBrowseByAgeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.shimmer_cl;
      View shimmerCl = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCl == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the included layout's bind always receives a view
      // that was found.
      CatalogLoadingListCardImageStartBinding binding_shimmerCl = CatalogLoadingListCardImageStartBinding.bind(shimmerCl);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a root of any other type throws
      // ClassCastException.
      return new CatalogFragmentBrowseByAgeBinding((ConstraintLayout) rootView, btnBack, rvContent,
          binding_shimmerCl, tvTitle);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
