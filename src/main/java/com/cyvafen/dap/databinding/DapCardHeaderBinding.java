/*
 * Typed view holder for the card header layout. bind() takes a root that is already inflated,
 * looks up each required child by id in a fixed order, and returns a binding that holds the root
 * and every child. The first lookup that finds nothing stops the search and throws an exception
 * naming that id. The root serves as both rootView and activityHeader and must be a
 * RelativeLayout. There is no inflate method here, so the layout must be inflated or included
 * before bind() is called.
 */
package com.cyvafen.dap.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.dap.R;

public final class DapCardHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind() casts the one root view for both fields.
   */
  @NonNull
  public final RelativeLayout activityHeader;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView headerReinforce;

  @NonNull
  public final TextView headerSubtitle;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final FrameLayout imageHeaderContainer;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivHeaderIconBg;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final LinearLayout reinforceContainer;

  /**
   * Private, so bind() is the only way in, and each view it receives has already been checked for
   * null.
   */
  private DapCardHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityHeader, @NonNull ImageButton btnShare,
      @NonNull ImageView headerIcon, @NonNull TextView headerReinforce,
      @NonNull TextView headerSubtitle, @NonNull TextView headerTitle,
      @NonNull FrameLayout imageHeaderContainer, @NonNull ImageView imageView5,
      @NonNull ImageView ivHeaderIconBg, @NonNull LinearLayout layoutActions,
      @NonNull LinearLayout reinforceContainer) {
    this.rootView = rootView;
    this.activityHeader = activityHeader;
    this.btnShare = btnShare;
    this.headerIcon = headerIcon;
    this.headerReinforce = headerReinforce;
    this.headerSubtitle = headerSubtitle;
    this.headerTitle = headerTitle;
    this.imageHeaderContainer = imageHeaderContainer;
    this.imageView5 = imageView5;
    this.ivHeaderIconBg = ivHeaderIconBg;
    this.layoutActions = layoutActions;
    this.reinforceContainer = reinforceContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DapCardHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      // The cast throws ClassCastException before any child is checked if the root is not a
      // RelativeLayout.
      RelativeLayout activityHeader = (RelativeLayout) rootView;

      id = R.id.btnShare;
      // findChildViewById searches below the root, not the root itself, and returns null when the
      // layout lacks that id.
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.headerReinforce;
      TextView headerReinforce = ViewBindings.findChildViewById(rootView, id);
      if (headerReinforce == null) {
        break missingId;
      }

      id = R.id.headerSubtitle;
      TextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.image_header_container;
      FrameLayout imageHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageHeaderContainer == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.ivHeaderIconBg;
      ImageView ivHeaderIconBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderIconBg == null) {
        break missingId;
      }

      id = R.id.layout_actions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.reinforceContainer;
      LinearLayout reinforceContainer = ViewBindings.findChildViewById(rootView, id);
      if (reinforceContainer == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is cast again for the private
      // rootView field.
      return new DapCardHeaderBinding((RelativeLayout) rootView, activityHeader, btnShare,
          headerIcon, headerReinforce, headerSubtitle, headerTitle, imageHeaderContainer, imageView5,
          ivHeaderIconBg, layoutActions, reinforceContainer);
    }
    // id still holds the last id tried, which is the one that was missing; getResourceName turns
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout that lacks a required view at bind time rather than at its
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
