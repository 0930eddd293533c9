/*
 * Binds item_menu_holder_family to typed fields. inflate builds the layout and hands the root to
 * bind, which looks up each required child by id and stops at the first one missing. The included
 * family card gets its own ItemMenuV2FamilyMemberBinding, built from the view found under
 * familyContainerDetail. All fields are final, and getRoot returns the LinearLayout root.
 */
package com.cyvafen.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.menu.R;

/**
 * Typed references to the views of item_menu_holder_family: the back and next arrows around the
 * selected family's card (familyContainerDetail, an included item_menu_v2_family_member).
 */
public final class ItemMenuHolderFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionBackFamily;

  @NonNull
  public final ImageView actionNextFamily;

  @NonNull
  public final ItemMenuV2FamilyMemberBinding familyContainerDetail;

  private ItemMenuHolderFamilyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionBackFamily, @NonNull ImageView actionNextFamily,
      @NonNull ItemMenuV2FamilyMemberBinding familyContainerDetail) {
    this.rootView = rootView;
    this.actionBackFamily = actionBackFamily;
    this.actionNextFamily = actionNextFamily;
    this.familyContainerDetail = familyContainerDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuHolderFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuHolderFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. A true flag then adds
    // the view, and with a null parent that throws NullPointerException.
    View root = inflater.inflate(R.layout.item_menu_holder_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuHolderFamilyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionBackFamily;
      ImageView actionBackFamily = ViewBindings.findChildViewById(rootView, id);
      if (actionBackFamily == null) {
        break missingId;
      }

      id = R.id.actionNextFamily;
      ImageView actionNextFamily = ViewBindings.findChildViewById(rootView, id);
      if (actionNextFamily == null) {
        break missingId;
      }

      id = R.id.familyContainerDetail;
      // An include tag's id is given to the included layout's root, so this lookup finds that
      // root, whose children the nested binding then takes.
      View familyContainerDetail = ViewBindings.findChildViewById(rootView, id);
      if (familyContainerDetail == null) {
        break missingId;
      }
      ItemMenuV2FamilyMemberBinding binding_familyContainerDetail =
          ItemMenuV2FamilyMemberBinding.bind(familyContainerDetail);

      // A root of any other type throws ClassCastException here.
      return new ItemMenuHolderFamilyBinding((LinearLayout) rootView, actionBackFamily,
          actionNextFamily, binding_familyContainerDetail);
    }
    // id still holds the lookup that failed, so the message names it, e.g. the card's id when only
    // familyContainerDetail is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
