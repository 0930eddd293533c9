/*
 * Gives typed access to the age-changed menu screen: a FrameLayout root holding a baby image, a
 * close icon, a title, and two RelativeLayout buttons, each with a heading and body text, for
 * erasing or updating progress. inflate creates the layout from R.layout.menu_fragment_age_changed
 * and passes its root to bind, while bind alone can wrap a view that is already inflated. bind
 * checks the nine children in a fixed order and throws on the first absent one.
 */
package com.cyvafen.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.menu.R;

public final class MenuFragmentAgeChangedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView babyImage;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView eraseProgress;

  @NonNull
  public final TextView eraseProgressBody;

  @NonNull
  public final RelativeLayout eraseProgressBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView updateProgress;

  @NonNull
  public final TextView updateProgressBody;

  @NonNull
  public final RelativeLayout updateProgressBtn;

  private MenuFragmentAgeChangedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView babyImage, @NonNull ImageView close, @NonNull TextView eraseProgress,
      @NonNull TextView eraseProgressBody, @NonNull RelativeLayout eraseProgressBtn,
      @NonNull TextView titleText, @NonNull TextView updateProgress,
      @NonNull TextView updateProgressBody, @NonNull RelativeLayout updateProgressBtn) {
    this.rootView = rootView;
    this.babyImage = babyImage;
    this.close = close;
    this.eraseProgress = eraseProgress;
    this.eraseProgressBody = eraseProgressBody;
    this.eraseProgressBtn = eraseProgressBtn;
    this.titleText = titleText;
    this.updateProgress = updateProgress;
    this.updateProgressBody = updateProgressBody;
    this.updateProgressBtn = updateProgressBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding whose root is the freshly inflated view; with attachToParent true the parent
   * must be non-null, since it is used directly.
   */
  @NonNull
  public static MenuFragmentAgeChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the inflated view instead of the parent, which
    // bind needs; a non-null parent still supplies layout params for the new root.
    View root = inflater.inflate(R.layout.menu_fragment_age_changed, parent, false);
    if (attachToParent) {
      // Adding here, after inflation, puts the view under the parent without changing which view
      // gets bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFragmentAgeChangedBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the first of the nine views not
    // found.
    int id;
    missingId: {
      id = R.id.babyImage;
      ImageView babyImage = ViewBindings.findChildViewById(rootView, id);
      if (babyImage == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.eraseProgress;
      TextView eraseProgress = ViewBindings.findChildViewById(rootView, id);
      if (eraseProgress == null) {
        break missingId;
      }

      id = R.id.eraseProgressBody;
      TextView eraseProgressBody = ViewBindings.findChildViewById(rootView, id);
      if (eraseProgressBody == null) {
        break missingId;
      }

      id = R.id.eraseProgressBtn;
      RelativeLayout eraseProgressBtn = ViewBindings.findChildViewById(rootView, id);
      if (eraseProgressBtn == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.updateProgress;
      TextView updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      id = R.id.updateProgressBody;
      TextView updateProgressBody = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressBody == null) {
        break missingId;
      }

      id = R.id.updateProgressBtn;
      RelativeLayout updateProgressBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressBtn == null) {
        break missingId;
      }

      // The root is cast only once every child is found; a root of another type then fails with
      // ClassCastException.
      return new MenuFragmentAgeChangedBinding((FrameLayout) rootView, babyImage, close,
          eraseProgress, eraseProgressBody, eraseProgressBtn, titleText, updateProgress,
          updateProgressBody, updateProgressBtn);
    }
    // For example, if eraseProgressBtn is absent the four later lookups are skipped and the
    // message names eraseProgressBtn's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
