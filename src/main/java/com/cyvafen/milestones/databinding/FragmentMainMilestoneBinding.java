/*
 * Binds the views of the fragment_main_milestone layout to typed final fields, so callers reach
 * them without their own lookups. A caller either uses inflate, which builds the layout and hands
 * its root to bind, or calls bind on a root that already exists; either way bind is the only place
 * an instance is constructed. bind looks up each required child by id in a fixed order and stops
 * at the first one that is absent, turning it into an exception that names that id. The root must
 * be a NestedScrollView for the casts in bind to succeed.
 */
package com.cyvafen.milestones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.milestones.R;

public final class FragmentMainMilestoneBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView actionViewAllSkills;

  @NonNull
  public final TextView cardMessage;

  @NonNull
  public final TextView cardTitle;

  /**
   * Not a separate child: bind fills it by casting the root itself, so it is the same instance as
   * rootView and no id lookup can fail for it.
   */
  @NonNull
  public final NestedScrollView constraintLayout;

  @NonNull
  public final FrameLayout containerMilestoneSkillDetail;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView milestoneDummyMargin;

  @NonNull
  public final ImageView momImage;

  @NonNull
  public final TextView personalizeMyPlanButton;

  @NonNull
  public final ConstraintLayout personalizeMyPlanContainer;

  @NonNull
  public final ProgressBar pgLoadMainMilestone;

  @NonNull
  public final RecyclerView rvMainMilestones;

  private FragmentMainMilestoneBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView actionViewAllSkills, @NonNull TextView cardMessage,
      @NonNull TextView cardTitle, @NonNull NestedScrollView constraintLayout,
      @NonNull FrameLayout containerMilestoneSkillDetail, @NonNull ImageView imageView2,
      @NonNull TextView milestoneDummyMargin, @NonNull ImageView momImage,
      @NonNull TextView personalizeMyPlanButton,
      @NonNull ConstraintLayout personalizeMyPlanContainer, @NonNull ProgressBar pgLoadMainMilestone,
      @NonNull RecyclerView rvMainMilestones) {
    this.rootView = rootView;
    this.actionViewAllSkills = actionViewAllSkills;
    this.cardMessage = cardMessage;
    this.cardTitle = cardTitle;
    this.constraintLayout = constraintLayout;
    this.containerMilestoneSkillDetail = containerMilestoneSkillDetail;
    this.imageView2 = imageView2;
    this.milestoneDummyMargin = milestoneDummyMargin;
    this.momImage = momImage;
    this.personalizeMyPlanButton = personalizeMyPlanButton;
    this.personalizeMyPlanContainer = personalizeMyPlanContainer;
    this.pgLoadMainMilestone = pgLoadMainMilestone;
    this.rvMainMilestones = rvMainMilestones;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than
    // parent, which is what bind needs; parent is still passed so the root gets layout params
    // generated for that parent type.
    View root = inflater.inflate(R.layout.fragment_main_milestone, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMilestoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and id is set before each one, so the exception reports the
      // first absent view: if actionViewAllSkills exists but cardMessage does not, the block exits
      // with id still equal to R.id.cardMessage and the later views are never searched.
      id = R.id.actionViewAllSkills;
      // findChildViewById searches the descendants of rootView and yields null when no view has
      // the id.
      TextView actionViewAllSkills = ViewBindings.findChildViewById(rootView, id);
      if (actionViewAllSkills == null) {
        break missingId;
      }

      id = R.id.cardMessage;
      TextView cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      // The root itself serves as this view, so there is no lookup or null check here; the cast
      // throws ClassCastException if the root is not a NestedScrollView.
      NestedScrollView constraintLayout = (NestedScrollView) rootView;

      id = R.id.containerMilestoneSkillDetail;
      FrameLayout containerMilestoneSkillDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerMilestoneSkillDetail == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.milestoneDummyMargin;
      TextView milestoneDummyMargin = ViewBindings.findChildViewById(rootView, id);
      if (milestoneDummyMargin == null) {
        break missingId;
      }

      id = R.id.momImage;
      ImageView momImage = ViewBindings.findChildViewById(rootView, id);
      if (momImage == null) {
        break missingId;
      }

      id = R.id.personalizeMyPlanButton;
      TextView personalizeMyPlanButton = ViewBindings.findChildViewById(rootView, id);
      if (personalizeMyPlanButton == null) {
        break missingId;
      }

      id = R.id.personalizeMyPlanContainer;
      ConstraintLayout personalizeMyPlanContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalizeMyPlanContainer == null) {
        break missingId;
      }

      id = R.id.pgLoadMainMilestone;
      ProgressBar pgLoadMainMilestone = ViewBindings.findChildViewById(rootView, id);
      if (pgLoadMainMilestone == null) {
        break missingId;
      }

      id = R.id.rvMainMilestones;
      RecyclerView rvMainMilestones = ViewBindings.findChildViewById(rootView, id);
      if (rvMainMilestones == null) {
        break missingId;
      }

      return new FragmentMainMilestoneBinding((NestedScrollView) rootView, actionViewAllSkills,
          cardMessage, cardTitle, constraintLayout, containerMilestoneSkillDetail, imageView2,
          milestoneDummyMargin, momImage, personalizeMyPlanButton, personalizeMyPlanContainer,
          pgLoadMainMilestone, rvMainMilestones);
    }
    // Reached only through a break; getResourceName turns the int id into its full name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException at bind time rather than as a null field
    // discovered later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
