/*
 * Binds the views of the common_remaining_activities_drawer layout to typed, final fields so
 * callers need no lookups by id. inflate builds the view tree and passes its root to bind. bind
 * looks up each required child by id in a fixed order and either returns a binding holding all of
 * them or throws, naming the first id it could not find. The layout's root must be a LinearLayout.
 * It serves both as the binding's root and as dapRemainingActivitiesDrawerContainer.
 */
package com.cyvafen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.baseandroid.LoadingIndicatorButton;
import com.cyvafen.common.R;

public final class CommonRemainingActivitiesDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingIndicatorButton actionBtn;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout dapRemainingActivitiesDrawerContainer;

  @NonNull
  public final ImageView dapRemainingDrawerImage;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ConstraintLayout remainingDrawerContainer;

  @NonNull
  public final LinearLayout remainingDrawerTitleContainer;

  @NonNull
  public final LoadingIndicatorButton secondaryButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView titleBarText;

  /**
   * Private, so bind is the only way an instance is made, and then only after every child lookup
   * has succeeded.
   */
  private CommonRemainingActivitiesDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingIndicatorButton actionBtn, @NonNull ImageView arrowIcon,
      @NonNull LinearLayout dapRemainingActivitiesDrawerContainer,
      @NonNull ImageView dapRemainingDrawerImage, @NonNull TextView desc,
      @NonNull ConstraintLayout remainingDrawerContainer,
      @NonNull LinearLayout remainingDrawerTitleContainer,
      @NonNull LoadingIndicatorButton secondaryButton, @NonNull TextView subTitle,
      @NonNull TextView titleBarText) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.arrowIcon = arrowIcon;
    this.dapRemainingActivitiesDrawerContainer = dapRemainingActivitiesDrawerContainer;
    this.dapRemainingDrawerImage = dapRemainingDrawerImage;
    this.desc = desc;
    this.remainingDrawerContainer = remainingDrawerContainer;
    this.remainingDrawerTitleContainer = remainingDrawerTitleContainer;
    this.secondaryButton = secondaryButton;
    this.subTitle = subTitle;
    this.titleBarText = titleBarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRemainingActivitiesDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout's own root rather than
    // parent, then attaches afterwards with addView. When attachToParent is true, parent must be
    // non-null despite the @Nullable mark, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.common_remaining_activities_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRemainingActivitiesDrawerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing
    int id;
    // Each step stores its id in id before the lookup. A null result then breaks out with id still
    // holding that view's id for the message below. A full success returns from inside the block
    // and never reaches the throw.
    missingId: {
      id = R.id.actionBtn;
      LoadingIndicatorButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // This container is the root itself rather than a child, so it needs no lookup or null
      // check. The cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout dapRemainingActivitiesDrawerContainer = (LinearLayout) rootView;

      id = R.id.dapRemainingDrawerImage;
      ImageView dapRemainingDrawerImage = ViewBindings.findChildViewById(rootView, id);
      if (dapRemainingDrawerImage == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.remainingDrawerContainer;
      ConstraintLayout remainingDrawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (remainingDrawerContainer == null) {
        break missingId;
      }

      id = R.id.remainingDrawerTitleContainer;
      LinearLayout remainingDrawerTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (remainingDrawerTitleContainer == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      LoadingIndicatorButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.titleBarText;
      TextView titleBarText = ViewBindings.findChildViewById(rootView, id);
      if (titleBarText == null) {
        break missingId;
      }

      // Every local here has passed its null check, which is what lets each field be marked
      // @NonNull.
      return new CommonRemainingActivitiesDrawerBinding((LinearLayout) rootView, actionBtn,
          arrowIcon, dapRemainingActivitiesDrawerContainer, dapRemainingDrawerImage, desc,
          remainingDrawerContainer, remainingDrawerTitleContainer, secondaryButton, subTitle,
          titleBarText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its name in the form
    // package:id/entry, so a missing subTitle gives a message ending in id/subTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
