/*
 * Holds typed references to the views of the milestone detail screen, whose root is a
 * ConstraintLayout. inflate() builds the view tree from
 * R.layout.milestone_detail_fragment_milestone_detail and passes it to bind(), which looks up each
 * required child by ID in a fixed order and either returns a fully populated binding or throws at
 * the first missing view. The premium lock overlay is kept as its own
 * MilestoneDetailFragmentPremiumLockOverlayBinding rather than a plain view, so its child views
 * are checked during the same bind() call. Since the constructor is private and only bind() calls
 * it, each field of a returned binding was found in the layout.
 */
package com.cyvafen.milestonedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.milestonedetail.R;

public final class MilestoneDetailFragmentMilestoneDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(), so callers reach the layout root via the
   * ViewBinding interface.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout babySection;

  public final ImageButton backBtn;

  public final NestedScrollView content;

  public final FrameLayout header;

  public final ProgressBar loadingIndicator;

  public final ImageView media;

  public final TextView milestoneDescription;

  public final TextView milestoneNameText;

  /**
   * A nested binding rather than a raw View, so the overlay's own children are reachable through
   * it, for example premiumOverlay.button.
   */
  public final MilestoneDetailFragmentPremiumLockOverlayBinding premiumOverlay;

  public final RecyclerView relatedActivitiesRecyclerView;

  public final TextView scienceFactBody;

  public final TextView scienceFactSource;

  public final TextView scienceFactTitle;

  public final View spacer;

  public final TextView subtitle;

  public final TextView title;

  public final LinearLayout toddlerSection;

  public final TextView toddlerSubtitle;

  public final TextView tvDiscoverActivities;

  /**
   * Private so that instances come only from bind(), which has already checked that every argument
   * passed here is non-null.
   */
  private MilestoneDetailFragmentMilestoneDetailBinding(ConstraintLayout rootView,
      LinearLayout babySection, ImageButton backBtn,
      NestedScrollView content, FrameLayout header,
      ProgressBar loadingIndicator, ImageView media,
      TextView milestoneDescription, TextView milestoneNameText,
      MilestoneDetailFragmentPremiumLockOverlayBinding premiumOverlay,
      RecyclerView relatedActivitiesRecyclerView, TextView scienceFactBody,
      TextView scienceFactSource, TextView scienceFactTitle, View spacer,
      TextView subtitle, TextView title, LinearLayout toddlerSection,
      TextView toddlerSubtitle, TextView tvDiscoverActivities) {
    this.rootView = rootView;
    this.babySection = babySection;
    this.backBtn = backBtn;
    this.content = content;
    this.header = header;
    this.loadingIndicator = loadingIndicator;
    this.media = media;
    this.milestoneDescription = milestoneDescription;
    this.milestoneNameText = milestoneNameText;
    this.premiumOverlay = premiumOverlay;
    this.relatedActivitiesRecyclerView = relatedActivitiesRecyclerView;
    this.scienceFactBody = scienceFactBody;
    this.scienceFactSource = scienceFactSource;
    this.scienceFactTitle = scienceFactTitle;
    this.spacer = spacer;
    this.subtitle = subtitle;
    this.title = title;
    this.toddlerSection = toddlerSection;
    this.toddlerSubtitle = toddlerSubtitle;
    this.tvDiscoverActivities = tvDiscoverActivities;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView() is called on it; either
   * way the returned binding wraps the newly inflated root, not the parent.
   */
  public static MilestoneDetailFragmentMilestoneDetailBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false because LayoutInflater would otherwise return the
    // parent instead of the new root, and bind() needs the new root.
    View root = inflater.inflate(R.layout.milestone_detail_fragment_milestone_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be this layout's ConstraintLayout root; it is cast only after every lookup
   * succeeds, so passing another root type fails with ClassCastException rather than a
   * missing-view error.
   */
  public static MilestoneDetailFragmentMilestoneDetailBinding bind(View rootView) {
    // Updated before each lookup so that after an early exit it still holds the ID of the view
    // that was not found.
    int id;
    // The labeled block gives all failed lookups one exit: any null result breaks past the return
    // to the shared error code below, instead of each check throwing on its own.
    missingId: {
      id = R.id.babySection;
      LinearLayout babySection = ViewBindings.findChildViewById(rootView, id);
      if (babySection == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.media;
      ImageView media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.milestoneDescription;
      TextView milestoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (milestoneDescription == null) {
        break missingId;
      }

      id = R.id.milestoneNameText;
      TextView milestoneNameText = ViewBindings.findChildViewById(rootView, id);
      if (milestoneNameText == null) {
        break missingId;
      }

      // Found as a plain View first and then bound; if one of the overlay's own children is
      // missing, the nested bind() throws with that child's ID rather than breaking out here.
      id = R.id.premiumOverlay;
      View premiumOverlay = ViewBindings.findChildViewById(rootView, id);
      if (premiumOverlay == null) {
        break missingId;
      }
      MilestoneDetailFragmentPremiumLockOverlayBinding binding_premiumOverlay = MilestoneDetailFragmentPremiumLockOverlayBinding.bind(premiumOverlay);

      id = R.id.relatedActivitiesRecyclerView;
      RecyclerView relatedActivitiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (relatedActivitiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.scienceFactBody;
      TextView scienceFactBody = ViewBindings.findChildViewById(rootView, id);
      if (scienceFactBody == null) {
        break missingId;
      }

      id = R.id.scienceFactSource;
      TextView scienceFactSource = ViewBindings.findChildViewById(rootView, id);
      if (scienceFactSource == null) {
        break missingId;
      }

      id = R.id.scienceFactTitle;
      TextView scienceFactTitle = ViewBindings.findChildViewById(rootView, id);
      if (scienceFactTitle == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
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

      id = R.id.toddlerSection;
      LinearLayout toddlerSection = ViewBindings.findChildViewById(rootView, id);
      if (toddlerSection == null) {
        break missingId;
      }

      id = R.id.toddlerSubtitle;
      TextView toddlerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toddlerSubtitle == null) {
        break missingId;
      }

      id = R.id.tvDiscoverActivities;
      TextView tvDiscoverActivities = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoverActivities == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so no argument passed to the
      // constructor is null.
      return new MilestoneDetailFragmentMilestoneDetailBinding((ConstraintLayout) rootView,
          babySection, backBtn, content, header, loadingIndicator, media, milestoneDescription,
          milestoneNameText, binding_premiumOverlay, relatedActivitiesRecyclerView,
          scienceFactBody, scienceFactSource, scienceFactTitle, spacer, subtitle, title,
          toddlerSection, toddlerSubtitle, tvDiscoverActivities);
    }
    // Turns the numeric ID left in id into its resource name for the message; for example, if
    // toddlerSection is absent, id still holds R.id.toddlerSection and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout lacking any required view fails at bind time instead of later,
    // when the missing field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
