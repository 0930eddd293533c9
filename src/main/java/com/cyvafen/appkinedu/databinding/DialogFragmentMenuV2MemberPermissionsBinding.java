/*
 * Inflates or binds the member-permissions dialog layout, whose root must be a LinearLayout, and
 * exposes its children as final fields. Both inflate overloads end in bind, which resolves each
 * required child once. Two of those children are included layouts: bind passes them to
 * CompButtonLoaderBinding.bind and ItemCompPermissionsBinding.bind and stores the nested bindings
 * rather than raw views. A child missing from the lookups here makes bind throw
 * NullPointerException, so it never returns a partly filled object.
 */
package com.cyvafen.appkinedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.appkinedu.R;
import com.cyvafen.utilitiesandroid.databinding.ItemCompPermissionsBinding;

public final class DialogFragmentMenuV2MemberPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionMemberCaregiver;

  @NonNull
  public final TextView actionMemberPrimary;

  @NonNull
  public final TextView actionRemoveMember;

  /**
   * This is a nested binding over the included button layout. Reach its button and progress bar
   * through this object.
   */
  @NonNull
  public final CompButtonLoaderBinding actionUpdatePermission;

  /**
   * This is a nested binding from the utilities module, built from the child view whose id is
   * containerMemberPrimary.
   */
  @NonNull
  public final ItemCompPermissionsBinding containerMemberPrimary;

  @NonNull
  public final LinearLayout containerPermission;

  @NonNull
  public final ImageButton imgCloseIcon;

  @NonNull
  public final TextView tvMemberBullerCaregiver;

  @NonNull
  public final TextView tvMemberPermissionTitle;

  private DialogFragmentMenuV2MemberPermissionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionMemberCaregiver, @NonNull TextView actionMemberPrimary,
      @NonNull TextView actionRemoveMember, @NonNull CompButtonLoaderBinding actionUpdatePermission,
      @NonNull ItemCompPermissionsBinding containerMemberPrimary,
      @NonNull LinearLayout containerPermission, @NonNull ImageButton imgCloseIcon,
      @NonNull TextView tvMemberBullerCaregiver, @NonNull TextView tvMemberPermissionTitle) {
    this.rootView = rootView;
    this.actionMemberCaregiver = actionMemberCaregiver;
    this.actionMemberPrimary = actionMemberPrimary;
    this.actionRemoveMember = actionRemoveMember;
    this.actionUpdatePermission = actionUpdatePermission;
    this.containerMemberPrimary = containerMemberPrimary;
    this.containerPermission = containerPermission;
    this.imgCloseIcon = imgCloseIcon;
    this.tvMemberBullerCaregiver = tvMemberBullerCaregiver;
    this.tvMemberPermissionTitle = tvMemberPermissionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMenuV2MemberPermissionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMenuV2MemberPermissionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because true would make inflate return the parent
    // rather than the LinearLayout that bind needs. The parent still supplies layout params. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_menu_v2_member_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMenuV2MemberPermissionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionMemberCaregiver;
      TextView actionMemberCaregiver = ViewBindings.findChildViewById(rootView, id);
      if (actionMemberCaregiver == null) {
        break missingId;
      }

      id = R.id.actionMemberPrimary;
      TextView actionMemberPrimary = ViewBindings.findChildViewById(rootView, id);
      if (actionMemberPrimary == null) {
        break missingId;
      }

      id = R.id.actionRemoveMember;
      TextView actionRemoveMember = ViewBindings.findChildViewById(rootView, id);
      if (actionRemoveMember == null) {
        break missingId;
      }

      id = R.id.actionUpdatePermission;
      // This is fetched as a plain View because it is the root of an included layout. The typed
      // access comes from the nested bind below.
      View actionUpdatePermission = ViewBindings.findChildViewById(rootView, id);
      if (actionUpdatePermission == null) {
        break missingId;
      }
      // This view must be a FrameLayout holding btnActionDefault and pgActionDefault. Otherwise
      // the nested bind throws before the remaining ids here are checked.
      CompButtonLoaderBinding binding_actionUpdatePermission = CompButtonLoaderBinding.bind(actionUpdatePermission);

      id = R.id.containerMemberPrimary;
      View containerMemberPrimary = ViewBindings.findChildViewById(rootView, id);
      if (containerMemberPrimary == null) {
        break missingId;
      }
      // Whatever the other module's bind checks happens at this point in the sequence, before
      // containerPermission and the later ids.
      ItemCompPermissionsBinding binding_containerMemberPrimary = ItemCompPermissionsBinding.bind(containerMemberPrimary);

      id = R.id.containerPermission;
      LinearLayout containerPermission = ViewBindings.findChildViewById(rootView, id);
      if (containerPermission == null) {
        break missingId;
      }

      id = R.id.imgCloseIcon;
      ImageButton imgCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseIcon == null) {
        break missingId;
      }

      id = R.id.tvMemberBullerCaregiver;
      TextView tvMemberBullerCaregiver = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberBullerCaregiver == null) {
        break missingId;
      }

      id = R.id.tvMemberPermissionTitle;
      TextView tvMemberPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPermissionTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup has succeeded, so a wrong root type shows
      // up as ClassCastException, not as a missing-view error.
      return new DialogFragmentMenuV2MemberPermissionsBinding((LinearLayout) rootView,
          actionMemberCaregiver, actionMemberPrimary, actionRemoveMember,
          binding_actionUpdatePermission, binding_containerMemberPrimary, containerPermission,
          imgCloseIcon, tvMemberBullerCaregiver, tvMemberPermissionTitle);
    }
    // Ids are checked in alphabetical order, so when several are absent the first in that order is
    // reported. For example, if imgCloseIcon and tvMemberPermissionTitle are both missing, the
    // message names imgCloseIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
