/*
 * Wraps the item_menu_v2_family layout: a FrameLayout root that also serves as actionFamily, with
 * a picture and two TextViews inside it. inflate creates the view tree and calls bind. bind casts
 * the root first, then finds the three children in order, and builds the binding only when all of
 * them are present. The first missing child ends bind with a NullPointerException carrying its
 * resource name.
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

public final class ItemMenuV2FamilyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object that getRoot returns, so anything set on it applies to the whole item
   * view.
   */
  @NonNull
  public final FrameLayout actionFamily;

  @NonNull
  public final ImageView ivFamilyPicture;

  @NonNull
  public final TextView tvDefaultFamily;

  @NonNull
  public final TextView tvFamilyName;

  private ItemMenuV2FamilyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout actionFamily,
      @NonNull ImageView ivFamilyPicture, @NonNull TextView tvDefaultFamily,
      @NonNull TextView tvFamilyName) {
    this.rootView = rootView;
    this.actionFamily = actionFamily;
    this.ivFamilyPicture = ivFamilyPicture;
    this.tvDefaultFamily = tvDefaultFamily;
    this.tvFamilyName = tvFamilyName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuV2FamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides the layout parameters during inflation. It receives the view only when
    // attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.item_menu_v2_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuV2FamilyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when the children are present.
      FrameLayout actionFamily = (FrameLayout) rootView;

      id = R.id.ivFamilyPicture;
      ImageView ivFamilyPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyPicture == null) {
        break missingId;
      }

      id = R.id.tvDefaultFamily;
      TextView tvDefaultFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultFamily == null) {
        break missingId;
      }

      id = R.id.tvFamilyName;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      // Reached only after ivFamilyPicture, tvDefaultFamily and tvFamilyName were all found.
      return new ItemMenuV2FamilyBinding((FrameLayout) rootView, actionFamily, ivFamilyPicture,
          tvDefaultFamily, tvFamilyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
