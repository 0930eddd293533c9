/*
 * Binds the item_progress_skill_detaill layout, whose root is a ConstraintLayout, to typed fields
 * for ten descendants: image and text views, a FrameLayout, and the ConstraintLayout helpers
 * Barrier and Group. inflate builds the tree without attaching it and delegates to bind. bind
 * searches each ID in turn and either returns a full binding or throws, naming the first absent
 * ID. The root is exposed both through getRoot and as csIpsdSkillDetailContainer.
 */
package com.cyvafen.progress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.progress.R;

public final class ItemProgressSkillDetaillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout containerPSDetStats;

  @NonNull
  public final ConstraintLayout csIpsdSkillDetailContainer;

  @NonNull
  public final Group groupProgressStatus;

  @NonNull
  public final ImageView ivPSDetBadgeIco;

  @NonNull
  public final ImageView ivPSDetImage;

  @NonNull
  public final ImageView ivPSDetPendingIco;

  @NonNull
  public final TextView tvPSDetMilestoneCount;

  @NonNull
  public final TextView tvPSDetTitle;

  @NonNull
  public final TextView tvPSDetWorkout;

  /**
   * Typed as TextView, so the view with this ID must be a TextView or a subclass; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView viewPSDetProgressBar;

  private ItemProgressSkillDetaillBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull FrameLayout containerPSDetStats,
      @NonNull ConstraintLayout csIpsdSkillDetailContainer, @NonNull Group groupProgressStatus,
      @NonNull ImageView ivPSDetBadgeIco, @NonNull ImageView ivPSDetImage,
      @NonNull ImageView ivPSDetPendingIco, @NonNull TextView tvPSDetMilestoneCount,
      @NonNull TextView tvPSDetTitle, @NonNull TextView tvPSDetWorkout,
      @NonNull TextView viewPSDetProgressBar) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.containerPSDetStats = containerPSDetStats;
    this.csIpsdSkillDetailContainer = csIpsdSkillDetailContainer;
    this.groupProgressStatus = groupProgressStatus;
    this.ivPSDetBadgeIco = ivPSDetBadgeIco;
    this.ivPSDetImage = ivPSDetImage;
    this.ivPSDetPendingIco = ivPSDetPendingIco;
    this.tvPSDetMilestoneCount = tvPSDetMilestoneCount;
    this.tvPSDetTitle = tvPSDetTitle;
    this.tvPSDetWorkout = tvPSDetWorkout;
    this.viewPSDetProgressBar = viewPSDetProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressSkillDetaillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the new layout root instead of parent. Parent only lends its
    // layout params. Attaching happens by hand below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_progress_skill_detaill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressSkillDetaillBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the code after the labelled block can name the one
    // that failed.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. For example, with barrier and
      // containerPSDetStats present but groupProgressStatus missing, the break leaves id at
      // R.id.groupProgressStatus.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.containerPSDetStats;
      FrameLayout containerPSDetStats = ViewBindings.findChildViewById(rootView, id);
      if (containerPSDetStats == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup is needed. This cast sits between lookups,
      // so a root that is not a ConstraintLayout throws ClassCastException only after the first
      // two children were found.
      ConstraintLayout csIpsdSkillDetailContainer = (ConstraintLayout) rootView;

      id = R.id.groupProgressStatus;
      Group groupProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupProgressStatus == null) {
        break missingId;
      }

      id = R.id.ivPSDetBadgeIco;
      ImageView ivPSDetBadgeIco = ViewBindings.findChildViewById(rootView, id);
      if (ivPSDetBadgeIco == null) {
        break missingId;
      }

      id = R.id.ivPSDetImage;
      ImageView ivPSDetImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPSDetImage == null) {
        break missingId;
      }

      id = R.id.ivPSDetPendingIco;
      ImageView ivPSDetPendingIco = ViewBindings.findChildViewById(rootView, id);
      if (ivPSDetPendingIco == null) {
        break missingId;
      }

      id = R.id.tvPSDetMilestoneCount;
      TextView tvPSDetMilestoneCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPSDetMilestoneCount == null) {
        break missingId;
      }

      id = R.id.tvPSDetTitle;
      TextView tvPSDetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPSDetTitle == null) {
        break missingId;
      }

      id = R.id.tvPSDetWorkout;
      TextView tvPSDetWorkout = ViewBindings.findChildViewById(rootView, id);
      if (tvPSDetWorkout == null) {
        break missingId;
      }

      id = R.id.viewPSDetProgressBar;
      TextView viewPSDetProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewPSDetProgressBar == null) {
        break missingId;
      }

      // All ten searches succeeded by this point. The root is cast again for the private rootView,
      // and it is the same object as csIpsdSkillDetailContainer.
      return new ItemProgressSkillDetaillBinding((ConstraintLayout) rootView, barrier,
          containerPSDetStats, csIpsdSkillDetailContainer, groupProgressStatus, ivPSDetBadgeIco,
          ivPSDetImage, ivPSDetPendingIco, tvPSDetMilestoneCount, tvPSDetTitle, tvPSDetWorkout,
          viewPSDetProgressBar);
    }
    // Only reached by a break. The ID is turned into its resource name for the message, and the
    // NullPointerException signals a layout without a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
