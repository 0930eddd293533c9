/*
 * Binds a loading layout for expert details: a ShimmerFrameLayout root over nine
 * ShapeableImageViews, including four numbered overview views. bind resolves the nine ids in a
 * fixed order. It stops at the first one not found and throws a NullPointerException with that
 * id's resource name. The root is cast and the private constructor called only after every lookup
 * succeeds, so each binding holds nine non-null views.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.cyvafen.catalog.R;

public final class CatalogLoadingExpertDetailsBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivBack;

  @NonNull
  public final ShapeableImageView ivImage;

  /**
   * sivOverview1 to sivOverview4 are separate fields with ids siv_overview_1 to siv_overview_4.
   * There is no array, so code that touches all four must name each one.
   */
  @NonNull
  public final ShapeableImageView sivOverview1;

  @NonNull
  public final ShapeableImageView sivOverview2;

  @NonNull
  public final ShapeableImageView sivOverview3;

  @NonNull
  public final ShapeableImageView sivOverview4;

  @NonNull
  public final ShapeableImageView sivScheduleSession;

  /**
   * tvExpertise and tvTitle are both typed ShapeableImageView, and their lookups in bind use the
   * same type, so those ids must point at ShapeableImageViews in this layout.
   */
  @NonNull
  public final ShapeableImageView tvExpertise;

  @NonNull
  public final ShapeableImageView tvTitle;

  private CatalogLoadingExpertDetailsBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShapeableImageView ivBack, @NonNull ShapeableImageView ivImage,
      @NonNull ShapeableImageView sivOverview1, @NonNull ShapeableImageView sivOverview2,
      @NonNull ShapeableImageView sivOverview3, @NonNull ShapeableImageView sivOverview4,
      @NonNull ShapeableImageView sivScheduleSession, @NonNull ShapeableImageView tvExpertise,
      @NonNull ShapeableImageView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.sivOverview1 = sivOverview1;
    this.sivOverview2 = sivOverview2;
    this.sivOverview3 = sivOverview3;
    this.sivOverview4 = sivOverview4;
    this.sivScheduleSession = sivScheduleSession;
    this.tvExpertise = tvExpertise;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogLoadingExpertDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Nine checks run in sequence. For example, if siv_overview_3 is absent, ivBack, ivImage and
    // the first two overview views are fetched, id becomes R.id.siv_overview_3, and the break
    // skips the remaining four lookups.
    missingId: {
      id = R.id.iv_back;
      ShapeableImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.siv_overview_1;
      ShapeableImageView sivOverview1 = ViewBindings.findChildViewById(rootView, id);
      if (sivOverview1 == null) {
        break missingId;
      }

      id = R.id.siv_overview_2;
      ShapeableImageView sivOverview2 = ViewBindings.findChildViewById(rootView, id);
      if (sivOverview2 == null) {
        break missingId;
      }

      id = R.id.siv_overview_3;
      ShapeableImageView sivOverview3 = ViewBindings.findChildViewById(rootView, id);
      if (sivOverview3 == null) {
        break missingId;
      }

      id = R.id.siv_overview_4;
      ShapeableImageView sivOverview4 = ViewBindings.findChildViewById(rootView, id);
      if (sivOverview4 == null) {
        break missingId;
      }

      id = R.id.siv_schedule_session;
      ShapeableImageView sivScheduleSession = ViewBindings.findChildViewById(rootView, id);
      if (sivScheduleSession == null) {
        break missingId;
      }

      id = R.id.tv_expertise;
      ShapeableImageView tvExpertise = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertise == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ShapeableImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order matches the constructor parameters exactly. Swapping two
      // ShapeableImageView arguments would still compile but would assign views to the wrong
      // fields.
      return new CatalogLoadingExpertDetailsBinding((ShimmerFrameLayout) rootView, ivBack, ivImage,
          sivOverview1, sivOverview2, sivOverview3, sivOverview4, sivScheduleSession, tvExpertise,
          tvTitle);
    }
    // Runs only when some lookup returned null. getResourceName gives the package, type and entry
    // in one string, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
