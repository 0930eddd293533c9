/*
 * Binds the views of the share_activity_fragment_share_activity_dialog layout to typed fields:
 * images, title texts, a progress bar, a content group, a LinearLayout of share buttons, four
 * guidelines and three nested share-button bindings. inflate builds the view tree and passes its
 * root to bind. bind looks up each child by ID in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names the missing resource. The nested buttons are
 * bound through ShareActivityButtonLayoutBinding.bind, so an included layout that lacks its own
 * button throws from that method instead.
 */
package com.cyvafen.shareactivity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.shareactivity.R;

/**
 * A view binding for the share_activity_fragment_share_activity_dialog layout.
 *
 * @see ShareActivityFragmentShareActivityDialogBinding#bind(View)
 * @see ShareActivityFragmentShareActivityDialogBinding#inflate(LayoutInflater, ViewGroup, boolean)
 */
public final class ShareActivityFragmentShareActivityDialogBinding implements ViewBinding {
  /**
   * bind casts the view it is passed to this type only after all children are found, so a root of
   * another type throws ClassCastException at the very end.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityImage;

  @NonNull
  public final Guideline bottomMarginGuideline;

  @NonNull
  public final ImageView closeBtn;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so showing or
   * hiding it toggles those views together.
   */
  @NonNull
  public final Group contentViews;

  /**
   * Held as a nested binding rather than a raw view; the actual ImageView is reached through
   * facebookShareBtn.button. The same holds for the other two share buttons.
   */
  @NonNull
  public final ShareActivityButtonLayoutBinding facebookShareBtn;

  @NonNull
  public final Guideline leftMarginGuideline;

  @NonNull
  public final ShareActivityButtonLayoutBinding nativeShareBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Guideline rightMarginGuideline;

  @NonNull
  public final LinearLayout shareButtons;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topMarginGuideline;

  @NonNull
  public final ShareActivityButtonLayoutBinding whatsAppShareBtn;

  private ShareActivityFragmentShareActivityDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityImage, @NonNull Guideline bottomMarginGuideline,
      @NonNull ImageView closeBtn, @NonNull Group contentViews,
      @NonNull ShareActivityButtonLayoutBinding facebookShareBtn,
      @NonNull Guideline leftMarginGuideline, @NonNull ShareActivityButtonLayoutBinding nativeShareBtn,
      @NonNull ProgressBar progressBar, @NonNull Guideline rightMarginGuideline,
      @NonNull LinearLayout shareButtons, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull Guideline topMarginGuideline,
      @NonNull ShareActivityButtonLayoutBinding whatsAppShareBtn) {
    this.rootView = rootView;
    this.activityImage = activityImage;
    this.bottomMarginGuideline = bottomMarginGuideline;
    this.closeBtn = closeBtn;
    this.contentViews = contentViews;
    this.facebookShareBtn = facebookShareBtn;
    this.leftMarginGuideline = leftMarginGuideline;
    this.nativeShareBtn = nativeShareBtn;
    this.progressBar = progressBar;
    this.rightMarginGuideline = rightMarginGuideline;
    this.shareButtons = shareButtons;
    this.subtitle = subtitle;
    this.title = title;
    this.topMarginGuideline = topMarginGuideline;
    this.whatsAppShareBtn = whatsAppShareBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareActivityFragmentShareActivityDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added to the parent afterwards. This way the
    // binding receives the layout's own root and not the parent, which an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.share_activity_fragment_share_activity_dialog, parent, false);
    // parent is marked @Nullable, yet attachToParent set to true requires a non-null parent,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareActivityFragmentShareActivityDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was missing.
    int id;
    // Labeled block: any break skips the return and lands on the throw below. The only way out of
    // the block without throwing is the return at the end.
    missingId: {
      id = R.id.activityImage;
      ImageView activityImage = ViewBindings.findChildViewById(rootView, id);
      if (activityImage == null) {
        break missingId;
      }

      id = R.id.bottomMarginGuideline;
      Guideline bottomMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomMarginGuideline == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.contentViews;
      Group contentViews = ViewBindings.findChildViewById(rootView, id);
      if (contentViews == null) {
        break missingId;
      }

      id = R.id.facebookShareBtn;
      // The include is checked for absence before the nested bind, so a missing include reports
      // R.id.facebookShareBtn from this method.
      View facebookShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookShareBtn == null) {
        break missingId;
      }
      // If the include exists but has no R.id.button child, the nested bind throws its own
      // NullPointerException naming R.id.button, and the lookups after this point never run.
      ShareActivityButtonLayoutBinding binding_facebookShareBtn = ShareActivityButtonLayoutBinding.bind(facebookShareBtn);

      id = R.id.leftMarginGuideline;
      Guideline leftMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftMarginGuideline == null) {
        break missingId;
      }

      id = R.id.nativeShareBtn;
      View nativeShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (nativeShareBtn == null) {
        break missingId;
      }
      // Same two-stage check as the Facebook button: the outer ID first, then the nested button
      // ID.
      ShareActivityButtonLayoutBinding binding_nativeShareBtn = ShareActivityButtonLayoutBinding.bind(nativeShareBtn);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rightMarginGuideline;
      Guideline rightMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightMarginGuideline == null) {
        break missingId;
      }

      id = R.id.shareButtons;
      LinearLayout shareButtons = ViewBindings.findChildViewById(rootView, id);
      if (shareButtons == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topMarginGuideline;
      Guideline topMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topMarginGuideline == null) {
        break missingId;
      }

      id = R.id.whatsAppShareBtn;
      View whatsAppShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppShareBtn == null) {
        break missingId;
      }
      // The last lookup; reaching the next statement means all fourteen child views were found.
      ShareActivityButtonLayoutBinding binding_whatsAppShareBtn = ShareActivityButtonLayoutBinding.bind(whatsAppShareBtn);

      // Casts the root only after every lookup has succeeded.
      return new ShareActivityFragmentShareActivityDialogBinding((ConstraintLayout) rootView,
          activityImage, bottomMarginGuideline, closeBtn, contentViews, binding_facebookShareBtn,
          leftMarginGuideline, binding_nativeShareBtn, progressBar, rightMarginGuideline,
          shareButtons, subtitle, title, topMarginGuideline, binding_whatsAppShareBtn);
    }
    // Example: if R.id.closeBtn is absent, id still holds that value here, so the message ends
    // with the resource's full name in package:id/closeBtn form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
