/*
 * Gathers an activity card's buttons, texts, images, comments RecyclerView and dividers into one
 * object, along with three nested bindings. bind walks the root's descendants by id in a fixed
 * order. Each time it finds an included layout's root, it wraps that root by calling the included
 * layout's own bind before moving to the next id, and it calls the private constructor only after
 * all lookups succeed. An exception anywhere, including one from a nested bind, ends the whole
 * call, so callers never receive a partly filled binding.
 */
package com.cyvafen.classrooms.dap.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyvafen.classrooms.dap.R;
import com.cyvafen.dap.databinding.DapCardHeaderBinding;
import com.cyvafen.dap.databinding.DapCardTypeBarBinding;
import com.cyvafen.dap.databinding.DapItemCoverDapActivtyBinding;

/**
 * Binds an activity card rooted at a MaterialCardView. Three fields are bindings of included
 * layouts rather than views, and cyvafenActivityCardView is the root itself.
 */
public final class ItemCyvafenActivityBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnComments;

  @NonNull
  public final LinearLayout btnMarkActivity;

  @NonNull
  public final ImageButton btnRate;

  @NonNull
  public final LinearLayout btnReadDescription;

  @NonNull
  public final ImageButton changeActivity;

  @NonNull
  public final ImageView checkmarkImage;

  @NonNull
  public final RecyclerView commentsRV;

  /**
   * This is a binding for an included layout rather than a view; the views inside the include are
   * reached through its fields.
   */
  @NonNull
  public final DapCardHeaderBinding containerHeader;

  @NonNull
  public final DapCardTypeBarBinding containerType;

  @NonNull
  public final ImageView dapPadLock;

  @NonNull
  public final LinearLayout dapUnlockedBtnContainer;

  @NonNull
  public final DapItemCoverDapActivtyBinding dopamineCoverLayout;

  /**
   * Typed as plain View, so only generic View calls such as visibility changes apply without a
   * cast; secondDivider is typed the same way.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final ImageView imageUnlockedVideoCover;

  @NonNull
  public final MaterialCardView cyvafenActivityCardView;

  @NonNull
  public final TextView markActivityText;

  @NonNull
  public final LinearLayout playVideoLayout;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView txtActivityTitle;

  /**
   * The constructor is private and takes twenty references in the order bind passes them. The
   * three included layouts arrive already wrapped as bindings rather than as raw views.
   */
  private ItemCyvafenActivityBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnComments, @NonNull LinearLayout btnMarkActivity,
      @NonNull ImageButton btnRate, @NonNull LinearLayout btnReadDescription,
      @NonNull ImageButton changeActivity, @NonNull ImageView checkmarkImage,
      @NonNull RecyclerView commentsRV, @NonNull DapCardHeaderBinding containerHeader,
      @NonNull DapCardTypeBarBinding containerType, @NonNull ImageView dapPadLock,
      @NonNull LinearLayout dapUnlockedBtnContainer,
      @NonNull DapItemCoverDapActivtyBinding dopamineCoverLayout, @NonNull View firstDivider,
      @NonNull ImageView imageUnlockedVideoCover,
      @NonNull MaterialCardView cyvafenActivityCardView, @NonNull TextView markActivityText,
      @NonNull LinearLayout playVideoLayout, @NonNull View secondDivider,
      @NonNull TextView txtActivityTitle) {
    this.rootView = rootView;
    this.btnComments = btnComments;
    this.btnMarkActivity = btnMarkActivity;
    this.btnRate = btnRate;
    this.btnReadDescription = btnReadDescription;
    this.changeActivity = changeActivity;
    this.checkmarkImage = checkmarkImage;
    this.commentsRV = commentsRV;
    this.containerHeader = containerHeader;
    this.containerType = containerType;
    this.dapPadLock = dapPadLock;
    this.dapUnlockedBtnContainer = dapUnlockedBtnContainer;
    this.dopamineCoverLayout = dopamineCoverLayout;
    this.firstDivider = firstDivider;
    this.imageUnlockedVideoCover = imageUnlockedVideoCover;
    this.cyvafenActivityCardView = cyvafenActivityCardView;
    this.markActivityText = markActivityText;
    this.playVideoLayout = playVideoLayout;
    this.secondDivider = secondDivider;
    this.txtActivityTitle = txtActivityTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCyvafenActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks to the throw after this block, with id left at the failed entry; no
    // lookup after it runs.
    missingId: {
      id = R.id.btnComments;
      ImageButton btnComments = ViewBindings.findChildViewById(rootView, id);
      if (btnComments == null) {
        break missingId;
      }

      id = R.id.btnMarkActivity;
      LinearLayout btnMarkActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkActivity == null) {
        break missingId;
      }

      id = R.id.btnRate;
      ImageButton btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btnReadDescription;
      LinearLayout btnReadDescription = ViewBindings.findChildViewById(rootView, id);
      if (btnReadDescription == null) {
        break missingId;
      }

      id = R.id.changeActivity;
      ImageButton changeActivity = ViewBindings.findChildViewById(rootView, id);
      if (changeActivity == null) {
        break missingId;
      }

      id = R.id.checkmarkImage;
      ImageView checkmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkImage == null) {
        break missingId;
      }

      // This lookup only locates the RecyclerView and attaches no adapter or layout manager to it.
      id = R.id.commentsRV;
      RecyclerView commentsRV = ViewBindings.findChildViewById(rootView, id);
      if (commentsRV == null) {
        break missingId;
      }

      // On an include tag, the id given to the include replaces the id of the included layout's
      // root. This lookup therefore returns that root view, which is then handed to the nested
      // binding.
      id = R.id.containerHeader;
      View containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }
      // The wrapping happens before the next lookup, so an exception from the nested bind stops
      // all remaining lookups; the same holds for containerType and dopamineCoverLayout below.
      DapCardHeaderBinding binding_containerHeader = DapCardHeaderBinding.bind(containerHeader);

      id = R.id.containerType;
      View containerType = ViewBindings.findChildViewById(rootView, id);
      if (containerType == null) {
        break missingId;
      }
      DapCardTypeBarBinding binding_containerType = DapCardTypeBarBinding.bind(containerType);

      id = R.id.dapPadLock;
      ImageView dapPadLock = ViewBindings.findChildViewById(rootView, id);
      if (dapPadLock == null) {
        break missingId;
      }

      id = R.id.dapUnlockedBtnContainer;
      LinearLayout dapUnlockedBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (dapUnlockedBtnContainer == null) {
        break missingId;
      }

      id = R.id.dopamineCoverLayout;
      View dopamineCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (dopamineCoverLayout == null) {
        break missingId;
      }
      DapItemCoverDapActivtyBinding binding_dopamineCoverLayout = DapItemCoverDapActivtyBinding.bind(dopamineCoverLayout);

      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.imageUnlockedVideoCover;
      ImageView imageUnlockedVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (imageUnlockedVideoCover == null) {
        break missingId;
      }

      // The root needs no lookup and can never be missing. A root that is not a MaterialCardView
      // fails here with ClassCastException, after the fourteen lookups above have already run.
      MaterialCardView cyvafenActivityCardView = (MaterialCardView) rootView;

      id = R.id.markActivityText;
      TextView markActivityText = ViewBindings.findChildViewById(rootView, id);
      if (markActivityText == null) {
        break missingId;
      }

      // ItemCustomActivityBinding also uses the playVideoLayout id. Each binding searches only
      // beneath its own root, so the two never pick up each other's view.
      id = R.id.playVideoLayout;
      LinearLayout playVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (playVideoLayout == null) {
        break missingId;
      }

      id = R.id.secondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.txtActivityTitle;
      TextView txtActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtActivityTitle == null) {
        break missingId;
      }

      // rootView and cyvafenActivityCardView are the same object, so getRoot() and that field
      // always refer to one card.
      return new ItemCyvafenActivityBinding((MaterialCardView) rootView, btnComments,
          btnMarkActivity, btnRate, btnReadDescription, changeActivity, checkmarkImage, commentsRV,
          binding_containerHeader, binding_containerType, dapPadLock, dapUnlockedBtnContainer,
          binding_dopamineCoverLayout, firstDivider, imageUnlockedVideoCover, cyvafenActivityCardView,
          markActivityText, playVideoLayout, secondDivider, txtActivityTitle);
    }
    // The message ends in the failed entry's name. If only txtActivityTitle is absent, the
    // nineteen earlier steps succeed and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
