/*
 * Wraps a shimmer loading placeholder whose root is a ShimmerFrameLayout and whose eleven children
 * are all ShapeableImageView, including those whose names start with tv. Only bind is offered, so
 * the caller supplies a view tree that is already inflated, such as an included layout's root
 * passed from another binding's bind. bind looks up the eleven children in a fixed order and
 * builds the binding only when every one is present.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.cyvafen.catalog.R;

public final class CatalogHomeLoadingBinding implements ViewBinding {
  /**
   * The root is kept private. getRoot returns it typed as ShimmerFrameLayout, so callers can reach
   * its shimmer start and stop calls without a cast.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShapeableImageView catalogShapeableimageview;

  @NonNull
  public final ShapeableImageView catalogShapeableimageview2;

  @NonNull
  public final ShapeableImageView catalogShapeableimageview3;

  @NonNull
  public final ShapeableImageView tvFirstCard;

  @NonNull
  public final ShapeableImageView tvSecondCard;

  @NonNull
  public final ShapeableImageView tvSecondFirstCard;

  @NonNull
  public final ShapeableImageView tvSecondTitle;

  @NonNull
  public final ShapeableImageView tvSecondViewAll;

  @NonNull
  public final ShapeableImageView tvThirdCard;

  @NonNull
  public final ShapeableImageView tvTitle;

  @NonNull
  public final ShapeableImageView tvViewAll;

  /**
   * All eleven image views plus the root are passed in one call. The argument order must match the
   * order in bind's return statement, because every child parameter has the same type and a swap
   * would still compile.
   */
  private CatalogHomeLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShapeableImageView catalogShapeableimageview,
      @NonNull ShapeableImageView catalogShapeableimageview2,
      @NonNull ShapeableImageView catalogShapeableimageview3,
      @NonNull ShapeableImageView tvFirstCard, @NonNull ShapeableImageView tvSecondCard,
      @NonNull ShapeableImageView tvSecondFirstCard, @NonNull ShapeableImageView tvSecondTitle,
      @NonNull ShapeableImageView tvSecondViewAll, @NonNull ShapeableImageView tvThirdCard,
      @NonNull ShapeableImageView tvTitle, @NonNull ShapeableImageView tvViewAll) {
    this.rootView = rootView;
    this.catalogShapeableimageview = catalogShapeableimageview;
    this.catalogShapeableimageview2 = catalogShapeableimageview2;
    this.catalogShapeableimageview3 = catalogShapeableimageview3;
    this.tvFirstCard = tvFirstCard;
    this.tvSecondCard = tvSecondCard;
    this.tvSecondFirstCard = tvSecondFirstCard;
    this.tvSecondTitle = tvSecondTitle;
    this.tvSecondViewAll = tvSecondViewAll;
    this.tvThirdCard = tvThirdCard;
    this.tvTitle = tvTitle;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogHomeLoadingBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the child that was
    // not found.
    missingId: {
      // Resource names with underscores map to camel-case fields, so catalog_shapeableimageview is
      // stored as catalogShapeableimageview.
      id = R.id.catalog_shapeableimageview;
      ShapeableImageView catalogShapeableimageview = ViewBindings.findChildViewById(rootView, id);
      if (catalogShapeableimageview == null) {
        break missingId;
      }

      id = R.id.catalog_shapeableimageview2;
      ShapeableImageView catalogShapeableimageview2 = ViewBindings.findChildViewById(rootView, id);
      if (catalogShapeableimageview2 == null) {
        break missingId;
      }

      id = R.id.catalog_shapeableimageview3;
      ShapeableImageView catalogShapeableimageview3 = ViewBindings.findChildViewById(rootView, id);
      if (catalogShapeableimageview3 == null) {
        break missingId;
      }

      // From here on, the IDs are already camel case and match the field names unchanged.
      id = R.id.tvFirstCard;
      ShapeableImageView tvFirstCard = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstCard == null) {
        break missingId;
      }

      id = R.id.tvSecondCard;
      ShapeableImageView tvSecondCard = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondCard == null) {
        break missingId;
      }

      id = R.id.tvSecondFirstCard;
      ShapeableImageView tvSecondFirstCard = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondFirstCard == null) {
        break missingId;
      }

      id = R.id.tvSecondTitle;
      ShapeableImageView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tvSecondViewAll;
      ShapeableImageView tvSecondViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondViewAll == null) {
        break missingId;
      }

      id = R.id.tvThirdCard;
      ShapeableImageView tvThirdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdCard == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ShapeableImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      ShapeableImageView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ShimmerFrameLayout. A view of any other type
      // throws ClassCastException here, even after all lookups have passed.
      return new CatalogHomeLoadingBinding((ShimmerFrameLayout) rootView, catalogShapeableimageview,
          catalogShapeableimageview2, catalogShapeableimageview3, tvFirstCard, tvSecondCard,
          tvSecondFirstCard, tvSecondTitle, tvSecondViewAll, tvThirdCard, tvTitle, tvViewAll);
    }
    // If ten of the eleven children are present and tvViewAll is absent, every check passes until
    // the last, and the message names tvViewAll's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
