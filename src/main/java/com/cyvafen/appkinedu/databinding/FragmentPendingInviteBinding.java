/*
 * Wraps an inflated pending-invite layout whose root is a ConstraintLayout and exposes its two
 * buttons, image, four text views and a nested permissions binding as final fields. inflate turns
 * the layout resource into views and passes the root to bind. bind resolves each child by id in a
 * fixed order and throws at the first one it cannot find; otherwise it builds the object through
 * the private constructor. The fields never change afterwards, so they stay valid only while the
 * view tree they came from is in use.
 */
package com.cyvafen.appkinedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.appkinedu.R;
import com.cyvafen.utilitiesandroid.databinding.ItemCompPermissionsBinding;

public final class FragmentPendingInviteBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so callers reach the tree only as the ViewBinding
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ImageView ivInviteBabyMessage;

  /**
   * Holds a second binding, not a view: bind wraps the included child view in
   * ItemCompPermissionsBinding, and its inner views are reached through that object.
   */
  @NonNull
  public final ItemCompPermissionsBinding pcPermissionRole;

  @NonNull
  public final TextView tvInviteBulletIndicator;

  @NonNull
  public final TextView tvInviteBulletIndicatorBullet;

  @NonNull
  public final TextView tvInviteDescription;

  @NonNull
  public final TextView tvInviteTitle;

  /**
   * Private, so an instance exists only after bind has located every view; it just stores the
   * references.
   */
  private FragmentPendingInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnContinue,
      @NonNull ImageView ivInviteBabyMessage, @NonNull ItemCompPermissionsBinding pcPermissionRole,
      @NonNull TextView tvInviteBulletIndicator, @NonNull TextView tvInviteBulletIndicatorBullet,
      @NonNull TextView tvInviteDescription, @NonNull TextView tvInviteTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.ivInviteBabyMessage = ivInviteBabyMessage;
    this.pcPermissionRole = pcPermissionRole;
    this.tvInviteBulletIndicator = tvInviteBulletIndicator;
    this.tvInviteBulletIndicatorBullet = tvInviteBulletIndicatorBullet;
    this.tvInviteDescription = tvInviteDescription;
    this.tvInviteTitle = tvInviteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingInviteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only for layout parameters and leaves attaching
    // to the step below, so the root is added to parent at most once.
    View root = inflater.inflate(R.layout.fragment_pending_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingInviteBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // The lookup order decides which id is reported. If btnCancel and tvInviteTitle are both
      // absent, the exception names btnCancel, and tvInviteTitle surfaces only after btnCancel is
      // restored.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivInviteBabyMessage;
      ImageView ivInviteBabyMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteBabyMessage == null) {
        break missingId;
      }

      id = R.id.pcPermissionRole;
      View pcPermissionRole = ViewBindings.findChildViewById(rootView, id);
      if (pcPermissionRole == null) {
        break missingId;
      }
      // Built right after its null check, so the nested binding exists before the remaining views
      // are looked up. Anything its own bind throws is not caught here and ends this method.
      ItemCompPermissionsBinding binding_pcPermissionRole = ItemCompPermissionsBinding.bind(pcPermissionRole);

      id = R.id.tvInviteBulletIndicator;
      TextView tvInviteBulletIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteBulletIndicator == null) {
        break missingId;
      }

      id = R.id.tvInviteBulletIndicatorBullet;
      TextView tvInviteBulletIndicatorBullet = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteBulletIndicatorBullet == null) {
        break missingId;
      }

      id = R.id.tvInviteDescription;
      TextView tvInviteDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteDescription == null) {
        break missingId;
      }

      id = R.id.tvInviteTitle;
      TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of another type makes this
      // line throw ClassCastException even when every child was found.
      return new FragmentPendingInviteBinding((ConstraintLayout) rootView, btnCancel, btnContinue,
          ivInviteBabyMessage, binding_pcPermissionRole, tvInviteBulletIndicator,
          tvInviteBulletIndicatorBullet, tvInviteDescription, tvInviteTitle);
    }
    // id still holds the lookup that failed, because the block exits at the first missing view.
    // Only one id is ever reported, shown as a full name such as
    // "com.cyvafen.appkinedu:id/btnCancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
