/*
 * Binds a permissions list item whose root is a ConstraintLayout, exposing the root as
 * llItemBabyContainer plus four permission texts and four bullet texts as final fields. Only bind
 * is offered, so the caller inflates the item view and passes it in. bind casts the root first,
 * then resolves the eight text views in order, building the binding only when all exist. The
 * numbered texts and bullets pair by suffix in the field names; the code itself does not link
 * them.
 */
package com.cyvafen.utilitiesandroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.utilitiesandroid.R;

public final class ItemCompPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind takes it from the root with a cast instead of a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout llItemBabyContainer;

  @NonNull
  public final TextView tvPermission1;

  @NonNull
  public final TextView tvPermission2;

  @NonNull
  public final TextView tvPermission3;

  @NonNull
  public final TextView tvPermission4;

  @NonNull
  public final TextView tvPermissionBullet1;

  @NonNull
  public final TextView tvPermissionBullet2;

  @NonNull
  public final TextView tvPermissionBullet3;

  @NonNull
  public final TextView tvPermissionBullet4;

  private ItemCompPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llItemBabyContainer, @NonNull TextView tvPermission1,
      @NonNull TextView tvPermission2, @NonNull TextView tvPermission3,
      @NonNull TextView tvPermission4, @NonNull TextView tvPermissionBullet1,
      @NonNull TextView tvPermissionBullet2, @NonNull TextView tvPermissionBullet3,
      @NonNull TextView tvPermissionBullet4) {
    this.rootView = rootView;
    this.llItemBabyContainer = llItemBabyContainer;
    this.tvPermission1 = tvPermission1;
    this.tvPermission2 = tvPermission2;
    this.tvPermission3 = tvPermission3;
    this.tvPermission4 = tvPermission4;
    this.tvPermissionBullet1 = tvPermissionBullet1;
    this.tvPermissionBullet2 = tvPermissionBullet2;
    this.tvPermissionBullet3 = tvPermissionBullet3;
    this.tvPermissionBullet4 = tvPermissionBullet4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompPermissionsBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before any child is searched.
    ConstraintLayout llItemBabyContainer = (ConstraintLayout) rootView;

    int id;
    // Lookups go through all four permission texts, then all four bullets, and each sets id first.
    missingId: {
      // If tvPermission3 and tvPermissionBullet1 are both absent, the break happens at
      // tvPermission3, id still holds its id, and no bullet is searched.
      id = R.id.tvPermission1;
      TextView tvPermission1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission1 == null) {
        break missingId;
      }

      id = R.id.tvPermission2;
      TextView tvPermission2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission2 == null) {
        break missingId;
      }

      id = R.id.tvPermission3;
      TextView tvPermission3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission3 == null) {
        break missingId;
      }

      id = R.id.tvPermission4;
      TextView tvPermission4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission4 == null) {
        break missingId;
      }

      id = R.id.tvPermissionBullet1;
      TextView tvPermissionBullet1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionBullet1 == null) {
        break missingId;
      }

      id = R.id.tvPermissionBullet2;
      TextView tvPermissionBullet2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionBullet2 == null) {
        break missingId;
      }

      id = R.id.tvPermissionBullet3;
      TextView tvPermissionBullet3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionBullet3 == null) {
        break missingId;
      }

      id = R.id.tvPermissionBullet4;
      TextView tvPermissionBullet4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionBullet4 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; rootView and llItemBabyContainer are the
      // same view.
      return new ItemCompPermissionsBinding((ConstraintLayout) rootView, llItemBabyContainer,
          tvPermission1, tvPermission2, tvPermission3, tvPermission4, tvPermissionBullet1,
          tvPermissionBullet2, tvPermissionBullet3, tvPermissionBullet4);
    }
    // The readable resource name of the first absent child goes into the exception message, and a
    // partial binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
