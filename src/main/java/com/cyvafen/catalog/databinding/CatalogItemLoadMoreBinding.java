/*
 * Binds a layout whose root is itself the single TextView, so bind does no id lookups: it casts
 * the root and stores that one view both as the root and as btnExploreLoadMore.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CatalogItemLoadMoreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView btnExploreLoadMore;

  private CatalogItemLoadMoreBinding(@NonNull TextView rootView,
      @NonNull TextView btnExploreLoadMore) {
    this.rootView = rootView;
    this.btnExploreLoadMore = btnExploreLoadMore;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemLoadMoreBinding bind(@NonNull View rootView) {
    // The explicit throw is needed because the @NonNull annotation alone does not stop a null
    // argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView btnExploreLoadMore = (TextView) rootView;

    return new CatalogItemLoadMoreBinding((TextView) rootView, btnExploreLoadMore);
  }
}
