/*
 * Binds the views of the fragment_progress_overview layout, including two included sub-layouts
 * that get their own binding objects. inflate creates the tree and delegates to bind. bind looks
 * up each required view by ID in a fixed order, casts the root to get nestContainer, and wraps the
 * lockFreemium and lockPremiumToddler views with LockFreemiumBinding.bind and
 * LockPremiumToddlerBinding.bind. A missing view stops the process with a NullPointerException
 * naming the first missing ID. The nested binds run partway through the sequence, so their own
 * checks happen before the later lookups here.
 */
package com.cyvafen.progress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.progress.R;
import com.cyvafen.progress.overview.OverviewDividerComponent;

public final class FragmentProgressOverviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OverviewDividerComponent btnOverviewDivider;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final LinearLayout llHowCalculateGraphs;

  /**
   * Nested binding built in bind from the view with ID lockFreemium. Its children are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final LockFreemiumBinding lockFreemium;

  @NonNull
  public final LockPremiumToddlerBinding lockPremiumToddler;

  /**
   * Same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout nestContainer;

  @NonNull
  public final LinearLayout overviewEmptyState;

  @NonNull
  public final ProgressBar pgProgressFeatureLoader;

  @NonNull
  public final RecyclerView rvProgressOverview;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView tvChildProgress;

  @NonNull
  public final TextView tvPercentile;

  private FragmentProgressOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull OverviewDividerComponent btnOverviewDivider, @NonNull ImageView imageView26,
      @NonNull LinearLayout llHowCalculateGraphs, @NonNull LockFreemiumBinding lockFreemium,
      @NonNull LockPremiumToddlerBinding lockPremiumToddler, @NonNull RelativeLayout nestContainer,
      @NonNull LinearLayout overviewEmptyState, @NonNull ProgressBar pgProgressFeatureLoader,
      @NonNull RecyclerView rvProgressOverview, @NonNull TextView textView41,
      @NonNull TextView textView65, @NonNull TextView tvChildProgress,
      @NonNull TextView tvPercentile) {
    this.rootView = rootView;
    this.btnOverviewDivider = btnOverviewDivider;
    this.imageView26 = imageView26;
    this.llHowCalculateGraphs = llHowCalculateGraphs;
    this.lockFreemium = lockFreemium;
    this.lockPremiumToddler = lockPremiumToddler;
    this.nestContainer = nestContainer;
    this.overviewEmptyState = overviewEmptyState;
    this.pgProgressFeatureLoader = pgProgressFeatureLoader;
    this.rvProgressOverview = rvProgressOverview;
    this.textView41 = textView41;
    this.textView65 = textView65;
    this.tvChildProgress = tvChildProgress;
    this.tvPercentile = tvPercentile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get suitable layout params; the root is attached below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_progress_overview, parent, false);
    // This branch calls addView on parent, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break out of this block leaves id naming the view whose
    // lookup returned null.
    missingId: {
      id = R.id.btnOverviewDivider;
      OverviewDividerComponent btnOverviewDivider = ViewBindings.findChildViewById(rootView, id);
      if (btnOverviewDivider == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.llHowCalculateGraphs;
      LinearLayout llHowCalculateGraphs = ViewBindings.findChildViewById(rootView, id);
      if (llHowCalculateGraphs == null) {
        break missingId;
      }

      id = R.id.lockFreemium;
      // Found as a plain View because only its presence is checked here; its children are resolved
      // by LockFreemiumBinding.bind in the next step.
      View lockFreemium = ViewBindings.findChildViewById(rootView, id);
      if (lockFreemium == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view. Any
      // exception it throws is not caught and propagates out of this bind.
      LockFreemiumBinding binding_lockFreemium = LockFreemiumBinding.bind(lockFreemium);

      id = R.id.lockPremiumToddler;
      View lockPremiumToddler = ViewBindings.findChildViewById(rootView, id);
      if (lockPremiumToddler == null) {
        break missingId;
      }
      // Same pattern for the second included layout. It runs after lockFreemium, so if both are
      // faulty, lockFreemium is reported.
      LockPremiumToddlerBinding binding_lockPremiumToddler = LockPremiumToddlerBinding.bind(lockPremiumToddler);

      // Cast, not looked up; throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout nestContainer = (RelativeLayout) rootView;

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

      id = R.id.rvProgressOverview;
      RecyclerView rvProgressOverview = ViewBindings.findChildViewById(rootView, id);
      if (rvProgressOverview == null) {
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

      id = R.id.tvPercentile;
      TextView tvPercentile = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentile == null) {
        break missingId;
      }

      // The nested binding objects, not the raw included views, are what get passed to the
      // constructor.
      return new FragmentProgressOverviewBinding((RelativeLayout) rootView, btnOverviewDivider,
          imageView26, llHowCalculateGraphs, binding_lockFreemium, binding_lockPremiumToddler,
          nestContainer, overviewEmptyState, pgProgressFeatureLoader,
          rvProgressOverview, textView41, textView65, tvChildProgress, tvPercentile);
    }
    // Reports the resource name of the first ID whose lookup returned null. For example, a layout
    // lacking both pgProgressFeatureLoader and rvProgressOverview reports only
    // pgProgressFeatureLoader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
