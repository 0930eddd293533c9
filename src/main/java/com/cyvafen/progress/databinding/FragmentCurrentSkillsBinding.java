/*
 * Gives typed, non-null access to the views of the fragment_current_skills layout: two
 * OverviewDividerComponent views, a FrameLayout, a RecyclerView, a ProgressBar, a LinearLayout
 * named overviewEmptyState, and several images and texts. inflate creates the view tree and passes
 * its root to bind. bind resolves twelve required children by id in a fixed order and either
 * returns a complete, immutable binding or throws naming the first id it could not find.
 */
package com.cyvafen.progress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.progress.R;
import com.cyvafen.progress.overview.OverviewDividerComponent;

public final class FragmentCurrentSkillsBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; this ConstraintLayout is the view a caller places in
   * its hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OverviewDividerComponent btnCurrentSkillsDivider;

  @NonNull
  public final OverviewDividerComponent btnOverviewDivider;

  @NonNull
  public final FrameLayout frContent;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final LinearLayout overviewEmptyState;

  @NonNull
  public final ProgressBar pgProgressFeatureLoader;

  @NonNull
  public final RecyclerView rvCurrentSkills;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView tvChildProgress;

  @NonNull
  public final TextView tvCurrentSkill;

  /**
   * Private so that every instance comes from bind, which stores only views it has confirmed
   * exist.
   */
  private FragmentCurrentSkillsBinding(@NonNull ConstraintLayout rootView,
      @NonNull OverviewDividerComponent btnCurrentSkillsDivider,
      @NonNull OverviewDividerComponent btnOverviewDivider, @NonNull FrameLayout frContent,
      @NonNull ImageView imageView26, @NonNull ImageView ivBackArrow,
      @NonNull LinearLayout overviewEmptyState, @NonNull ProgressBar pgProgressFeatureLoader,
      @NonNull RecyclerView rvCurrentSkills, @NonNull TextView textView41,
      @NonNull TextView textView65, @NonNull TextView tvChildProgress,
      @NonNull TextView tvCurrentSkill) {
    this.rootView = rootView;
    this.btnCurrentSkillsDivider = btnCurrentSkillsDivider;
    this.btnOverviewDivider = btnOverviewDivider;
    this.frContent = frContent;
    this.imageView26 = imageView26;
    this.ivBackArrow = ivBackArrow;
    this.overviewEmptyState = overviewEmptyState;
    this.pgProgressFeatureLoader = pgProgressFeatureLoader;
    this.rvCurrentSkills = rvCurrentSkills;
    this.textView41 = textView41;
    this.textView65 = textView65;
    this.tvChildProgress = tvChildProgress;
    this.tvCurrentSkill = tvCurrentSkill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent works only with attachToParent false, because the true branch calls
   * parent.addView.
   */
  @NonNull
  public static FragmentCurrentSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than parent, which
    // bind requires; parent, when given, still supplies layout parameters, and the root is
    // attached separately below.
    View root = inflater.inflate(R.layout.fragment_current_skills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be the layout's ConstraintLayout root; otherwise every lookup may succeed and
   * the cast in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentCurrentSkillsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Success leaves this labeled block only through the return at its end; each failed lookup
    // breaks out, so the lines after the block handle only the missing-view case.
    missingId: {
      id = R.id.btnCurrentSkillsDivider;
      // findChildViewById's generic result is cast to OverviewDividerComponent on assignment, so
      // an id that refers to another view class throws ClassCastException here instead of reaching
      // the missing-view path.
      OverviewDividerComponent btnCurrentSkillsDivider = ViewBindings.findChildViewById(rootView, id);
      // Checks stop at the first null, so if frContent and rvCurrentSkills were both absent, id
      // would hold R.id.frContent and only that name would appear in the message.
      if (btnCurrentSkillsDivider == null) {
        break missingId;
      }

      id = R.id.btnOverviewDivider;
      OverviewDividerComponent btnOverviewDivider = ViewBindings.findChildViewById(rootView, id);
      if (btnOverviewDivider == null) {
        break missingId;
      }

      id = R.id.frContent;
      FrameLayout frContent = ViewBindings.findChildViewById(rootView, id);
      if (frContent == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.ivBackArrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.overviewEmptyState;
      LinearLayout overviewEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (overviewEmptyState == null) {
        break missingId;
      }

      id = R.id.pgProgressFeatureLoader;
      ProgressBar pgProgressFeatureLoader = ViewBindings.findChildViewById(rootView, id);
      if (pgProgressFeatureLoader == null) {
        break missingId;
      }

      id = R.id.rvCurrentSkills;
      RecyclerView rvCurrentSkills = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrentSkills == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = ViewBindings.findChildViewById(rootView, id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.tvChildProgress;
      TextView tvChildProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvChildProgress == null) {
        break missingId;
      }

      id = R.id.tvCurrentSkill;
      TextView tvCurrentSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSkill == null) {
        // tvCurrentSkill is checked last, so its name is reported only when all eleven earlier
        // views were present.
        break missingId;
      }

      // Reached only after all twelve lookups returned views, which is what lets each public field
      // be declared @NonNull.
      return new FragmentCurrentSkillsBinding((ConstraintLayout) rootView,
          btnCurrentSkillsDivider, btnOverviewDivider, frContent, imageView26, ivBackArrow,
          overviewEmptyState, pgProgressFeatureLoader, rvCurrentSkills, textView41, textView65,
          tvChildProgress, tvCurrentSkill);
    }
    // Translates the integer id into its resource name so the exception identifies the view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view fails the whole bind, so callers never receive a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
