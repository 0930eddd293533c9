/*
 * Holds the views of the item_menu_v2_member_detail layout: a FrameLayout root exposed again as
 * actionMember, plus two ImageViews and two TextViews. inflate builds the tree and defers to bind.
 * bind casts the root, then searches for imgMember, ivActionEmail, tvDescRole and tvNameMember in
 * that order. The first one missing makes bind throw a NullPointerException with its resource
 * name, so a returned binding never holds a null view.
 */
package com.cyvafen.appkinedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.appkinedu.R;

public final class ItemMenuV2MemberDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root view itself, not to a child, so it is identical to getRoot().
   */
  @NonNull
  public final FrameLayout actionMember;

  @NonNull
  public final ImageView imgMember;

  @NonNull
  public final ImageView ivActionEmail;

  @NonNull
  public final TextView tvDescRole;

  @NonNull
  public final TextView tvNameMember;

  private ItemMenuV2MemberDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout actionMember, @NonNull ImageView imgMember,
      @NonNull ImageView ivActionEmail, @NonNull TextView tvDescRole,
      @NonNull TextView tvNameMember) {
    this.rootView = rootView;
    this.actionMember = actionMember;
    this.imgMember = imgMember;
    this.ivActionEmail = ivActionEmail;
    this.tvDescRole = tvDescRole;
    this.tvNameMember = tvNameMember;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuV2MemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The manual addView runs only for attachToParent true, and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_v2_member_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuV2MemberDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is taken as actionMember directly; only the four children below are looked up by
      // id. A root that is not a FrameLayout throws ClassCastException at this point.
      FrameLayout actionMember = (FrameLayout) rootView;

      id = R.id.imgMember;
      ImageView imgMember = ViewBindings.findChildViewById(rootView, id);
      if (imgMember == null) {
        break missingId;
      }

      id = R.id.ivActionEmail;
      ImageView ivActionEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivActionEmail == null) {
        break missingId;
      }

      id = R.id.tvDescRole;
      TextView tvDescRole = ViewBindings.findChildViewById(rootView, id);
      if (tvDescRole == null) {
        break missingId;
      }

      id = R.id.tvNameMember;
      TextView tvNameMember = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMember == null) {
        break missingId;
      }

      // All four child lookups have succeeded if this line is reached.
      return new ItemMenuV2MemberDetailBinding((FrameLayout) rootView, actionMember, imgMember,
          ivActionEmail, tvDescRole, tvNameMember);
    }
    // id holds the lookup that broke out, for example R.id.ivActionEmail if imgMember was found
    // but the email icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
