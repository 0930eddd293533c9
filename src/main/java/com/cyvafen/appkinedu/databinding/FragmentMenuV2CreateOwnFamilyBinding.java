/*
 * Wraps the create-own-family screen's view tree in one object whose final fields point straight
 * at its views, so callers avoid repeated lookups. inflate builds the tree from the
 * fragment_menu_v2_create_own_family layout and hands its root to bind. bind finds each required
 * view by id, wraps the two included sub-layouts in their own binding objects, and passes
 * everything to the private constructor. If any lookup comes back empty, no binding is returned
 * and a NullPointerException names the missing id.
 */
package com.cyvafen.appkinedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.appkinedu.R;

/**
 * Instances come only from bind through the private constructor, so every field is set and
 * non-null once an instance exists; the fields hold references into the live view tree.
 */
public final class FragmentMenuV2CreateOwnFamilyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind fills it by casting the given view to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding for an included sub-layout rather than a plain view; the inner views of that
   * sub-layout are reached through this object's own fields.
   */
  @NonNull
  public final CompButtonLoaderBinding actionButton;

  @NonNull
  public final FrameLayout actionOwnPicture;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final LinearLayout familyOwnDataContainer;

  @NonNull
  public final ImageView ivFamilyOwnPicture;

  @NonNull
  public final ImageView ivIconOwnCamera;

  @NonNull
  public final Spinner sprCreateFamOwn;

  /**
   * The included toolbar sub-layout, wrapped the same way as actionButton.
   */
  @NonNull
  public final SimpleToolbarLayoutBinding toolbarCreateFamOwn;

  @NonNull
  public final TextView tvFamilyOwnDesc;

  @NonNull
  public final TextView tvLastNameText;

  @NonNull
  public final TextView tvRoleText;

  private FragmentMenuV2CreateOwnFamilyBinding(@NonNull RelativeLayout rootView,
      @NonNull CompButtonLoaderBinding actionButton, @NonNull FrameLayout actionOwnPicture,
      @NonNull EditText editLastName, @NonNull LinearLayout familyOwnDataContainer,
      @NonNull ImageView ivFamilyOwnPicture, @NonNull ImageView ivIconOwnCamera,
      @NonNull Spinner sprCreateFamOwn, @NonNull SimpleToolbarLayoutBinding toolbarCreateFamOwn,
      @NonNull TextView tvFamilyOwnDesc, @NonNull TextView tvLastNameText,
      @NonNull TextView tvRoleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionOwnPicture = actionOwnPicture;
    this.editLastName = editLastName;
    this.familyOwnDataContainer = familyOwnDataContainer;
    this.ivFamilyOwnPicture = ivFamilyOwnPicture;
    this.ivIconOwnCamera = ivIconOwnCamera;
    this.sprCreateFamOwn = sprCreateFamOwn;
    this.toolbarCreateFamOwn = toolbarCreateFamOwn;
    this.tvFamilyOwnDesc = tvFamilyOwnDesc;
    this.tvLastNameText = tvLastNameText;
    this.tvRoleText = tvRoleText;
  }

  /**
   * Returns the very view that bind was given, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuV2CreateOwnFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, and the call
    // returns the new root; passing true would return parent instead, and bind would then search
    // the wrong view.
    View root = inflater.inflate(R.layout.fragment_menu_v2_create_own_family, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuV2CreateOwnFamilyBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the view that failed,
    // which the error message relies on.
    int id;
    // Each lookup leaves this labeled block on null, skipping the return. Lookups run in a fixed
    // order, so if several views are missing, only the first one in that order is reported.
    missingId: {
      id = R.id.actionButton;
      // findChildViewById searches the views below rootView; for an included layout it yields that
      // layout's root, which the next step wraps.
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // The nested binding resolves the included button layout's own children from the view just
      // found.
      CompButtonLoaderBinding binding_actionButton = CompButtonLoaderBinding.bind(actionButton);

      id = R.id.actionOwnPicture;
      FrameLayout actionOwnPicture = ViewBindings.findChildViewById(rootView, id);
      if (actionOwnPicture == null) {
        break missingId;
      }

      id = R.id.editLastName;
      EditText editLastName = ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.familyOwnDataContainer;
      LinearLayout familyOwnDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (familyOwnDataContainer == null) {
        break missingId;
      }

      id = R.id.ivFamilyOwnPicture;
      ImageView ivFamilyOwnPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyOwnPicture == null) {
        break missingId;
      }

      id = R.id.ivIconOwnCamera;
      ImageView ivIconOwnCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivIconOwnCamera == null) {
        break missingId;
      }

      id = R.id.sprCreateFamOwn;
      Spinner sprCreateFamOwn = ViewBindings.findChildViewById(rootView, id);
      if (sprCreateFamOwn == null) {
        break missingId;
      }

      id = R.id.toolbarCreateFamOwn;
      View toolbarCreateFamOwn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreateFamOwn == null) {
        break missingId;
      }
      SimpleToolbarLayoutBinding binding_toolbarCreateFamOwn = SimpleToolbarLayoutBinding.bind(toolbarCreateFamOwn);

      id = R.id.tvFamilyOwnDesc;
      TextView tvFamilyOwnDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyOwnDesc == null) {
        break missingId;
      }

      id = R.id.tvLastNameText;
      TextView tvLastNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvLastNameText == null) {
        break missingId;
      }

      id = R.id.tvRoleText;
      TextView tvRoleText = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if bind was
      // handed a root of another type.
      return new FragmentMenuV2CreateOwnFamilyBinding((RelativeLayout) rootView, binding_actionButton,
          actionOwnPicture, editLastName, familyOwnDataContainer, ivFamilyOwnPicture, ivIconOwnCamera,
          sprCreateFamOwn, binding_toolbarCreateFamOwn, tvFamilyOwnDesc, tvLastNameText, tvRoleText);
    }
    // Turns the numeric id back into its resource name, for example
    // com.cyvafen.appkinedu:id/editLastName, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks a required view breaks at bind time, not later at
    // first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
