/*
 * Binds the menu home layout to typed references for its nine named children under a
 * ConstraintLayout root. inflate creates the view tree and passes its root to bind. bind looks up
 * each child by id in a fixed order and builds the holder only when every lookup succeeds. The
 * fields are public and final, so callers read the views directly after binding.
 */
package com.cyvafen.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.menu.R;

public final class FragmentMenuHomeBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionMyFamilies;

  @NonNull
  public final FrameLayout actionMyProfile;

  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final FrameLayout flMenuTitle;

  @NonNull
  public final ImageView ivMyFamily;

  @NonNull
  public final ImageView ivMyProfile;

  @NonNull
  public final RecyclerView rvMenuHome;

  @NonNull
  public final TextView tvMyFamily;

  @NonNull
  public final TextView tvMyProfile;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentMenuHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionMyFamilies, @NonNull FrameLayout actionMyProfile,
      @NonNull FrameLayout adsContainer, @NonNull FrameLayout flMenuTitle,
      @NonNull ImageView ivMyFamily, @NonNull ImageView ivMyProfile,
      @NonNull RecyclerView rvMenuHome, @NonNull TextView tvMyFamily,
      @NonNull TextView tvMyProfile) {
    this.rootView = rootView;
    this.actionMyFamilies = actionMyFamilies;
    this.actionMyProfile = actionMyProfile;
    this.adsContainer = adsContainer;
    this.flMenuTitle = flMenuTitle;
    this.ivMyFamily = ivMyFamily;
    this.ivMyProfile = ivMyProfile;
    this.rvMenuHome = rvMenuHome;
    this.tvMyFamily = tvMyFamily;
    this.tvMyProfile = tvMyProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards still gives the inflated root parent's
    // layout params; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_menu_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that is already inflated; the root must be a ConstraintLayout, and the cast
   * that checks this runs only after all nine lookups pass.
   */
  @NonNull
  public static FragmentMenuHomeBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to report its resource name.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first absent view; if ivMyFamily is
      // missing, for example, four lookups succeed, id holds R.id.ivMyFamily at the break, and the
      // later children are never searched.
      id = R.id.actionMyFamilies;
      FrameLayout actionMyFamilies = ViewBindings.findChildViewById(rootView, id);
      if (actionMyFamilies == null) {
        break missingId;
      }

      id = R.id.actionMyProfile;
      FrameLayout actionMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (actionMyProfile == null) {
        break missingId;
      }

      id = R.id.adsContainer;
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.flMenuTitle;
      FrameLayout flMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (flMenuTitle == null) {
        break missingId;
      }

      id = R.id.ivMyFamily;
      ImageView ivMyFamily = ViewBindings.findChildViewById(rootView, id);
      if (ivMyFamily == null) {
        break missingId;
      }

      id = R.id.ivMyProfile;
      ImageView ivMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivMyProfile == null) {
        break missingId;
      }

      id = R.id.rvMenuHome;
      RecyclerView rvMenuHome = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuHome == null) {
        break missingId;
      }

      id = R.id.tvMyFamily;
      TextView tvMyFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFamily == null) {
        break missingId;
      }

      id = R.id.tvMyProfile;
      TextView tvMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfile == null) {
        break missingId;
      }

      return new FragmentMenuHomeBinding((ConstraintLayout) rootView, actionMyFamilies,
          actionMyProfile, adsContainer, flMenuTitle, ivMyFamily, ivMyProfile, rvMenuHome,
          tvMyFamily, tvMyProfile);
    }
    // getResourceName turns the integer id into its full resource name for the message; an id the
    // resources do not know makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several required views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
