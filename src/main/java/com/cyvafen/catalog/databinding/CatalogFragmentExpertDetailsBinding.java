/*
 * Binds the expert details screen: a MotionLayout root with a back control, a schedule button, two
 * images, a tab row, name and expertise text, two lists and an included loading layout. bind
 * resolves each child by id, wraps the shimmer_container include in
 * CatalogLoadingExpertDetailsBinding, and builds the instance through the private constructor.
 * Unlike the other views, motionLayout is not looked up by id; it is the root itself, so it and
 * getRoot() return the same object. Instances come only from bind, which needs an already inflated
 * root.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.cyvafen.catalog.R;

public final class CatalogFragmentExpertDetailsBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ShapeableImageView btnBack;

  @NonNull
  public final MaterialButton btnScheduleSession;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivOverlay;

  /**
   * Same object as rootView, set by a cast in bind rather than found by an id lookup.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvOverview;

  /**
   * A binding of the included loading layout rather than a View, so its children are reached
   * through this object.
   */
  @NonNull
  public final CatalogLoadingExpertDetailsBinding shimmerContainer;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final TextView tvExpertise;

  @NonNull
  public final TextView tvName;

  private CatalogFragmentExpertDetailsBinding(@NonNull MotionLayout rootView,
      @NonNull ShapeableImageView btnBack, @NonNull MaterialButton btnScheduleSession,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivOverlay,
      @NonNull MotionLayout motionLayout, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvOverview, @NonNull CatalogLoadingExpertDetailsBinding shimmerContainer,
      @NonNull TabLayout tlTabs, @NonNull TextView tvExpertise, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnScheduleSession = btnScheduleSession;
    this.ivImage = ivImage;
    this.ivOverlay = ivOverlay;
    this.motionLayout = motionLayout;
    this.rvContent = rvContent;
    this.rvOverview = rvOverview;
    this.shimmerContainer = shimmerContainer;
    this.tlTabs = tlTabs;
    this.tvExpertise = tvExpertise;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogFragmentExpertDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_back;
      ShapeableImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_schedule_session;
      MaterialButton btnScheduleSession = ViewBindings.findChildViewById(rootView, id);
      if (btnScheduleSession == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_overlay;
      AppCompatImageView ivOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivOverlay == null) {
        break missingId;
      }

      // The root is cast here, after the first four lookups and before the rest; if the root is
      // not a MotionLayout, this throws ClassCastException instead of the missing-view
      // NullPointerException.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_overview;
      RecyclerView rvOverview = ViewBindings.findChildViewById(rootView, id);
      if (rvOverview == null) {
        break missingId;
      }

      id = R.id.shimmer_container;
      View shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }
      // The nested bind checks the include's own children and may throw first, with an id from
      // inside the included layout.
      CatalogLoadingExpertDetailsBinding binding_shimmerContainer = CatalogLoadingExpertDetailsBinding.bind(shimmerContainer);

      id = R.id.tl_tabs;
      TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.tv_expertise;
      TextView tvExpertise = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertise == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so motionLayout and getRoot() hold the same
      // instance.
      return new CatalogFragmentExpertDetailsBinding((MotionLayout) rootView, btnBack,
          btnScheduleSession, ivImage, ivOverlay, motionLayout, rvContent, rvOverview,
          binding_shimmerContainer, tlTabs, tvExpertise, tvName);
    }
    // Reached only through a break; for example, a missing tv_name leaves id at R.id.tv_name, and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
