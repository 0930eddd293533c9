/*
 * View binding for the skill-detail screen, whose root is a NestedScrollView. inflate builds the
 * layout and hands its root to bind, which looks up eighteen children by id in a fixed order,
 * wraps each of the ten included sub-layouts in its own binding class, and passes everything to
 * the private constructor. The first required view not found stops the lookups and throws
 * NullPointerException naming that id, so a partly bound object is never returned. The scroll view
 * field is the root itself rather than a looked-up child.
 */
package com.cyvafen.skilldetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.skilldetail.R;
import com.cyvafen.utilitiesandroid.databinding.ViewComingSoonBinding;

public final class SkillDetailFragmentSkillDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView actionGetOurDataInfo;

  /**
   * Binding for an included layout from the utilitiesandroid package, not a raw view; the views
   * inside that include are reached through this object.
   */
  @NonNull
  public final ViewComingSoonBinding comingSoon;

  @NonNull
  public final SkillDetailLayoutItemDescriptionBinding descriptionContainer;

  @NonNull
  public final TextView goGraphPremiumBtn;

  @NonNull
  public final FrameLayout graphContainer;

  @NonNull
  public final RelativeLayout graphLockedContainer;

  @NonNull
  public final ImageView graphLockedIcon;

  @NonNull
  public final TextView graphLockedText;

  @NonNull
  public final LinearLayout graphSection;

  @NonNull
  public final SkillDetailLayoutItemHeaderBinding headerContainer;

  /**
   * The activities section and its locked variant are both bound; bind requires both ids to exist
   * in the layout, and this class does not choose between them.
   */
  @NonNull
  public final SkillDetailLayoutActivitiesSectionBinding inActivities;

  @NonNull
  public final SkillDetailLayoutItemActivitiesLockedBinding inActivitiesLocked;

  @NonNull
  public final SkillDetailLayoutItemAnswerMilestonesBinding inAnswerMilestones;

  @NonNull
  public final SkillDetailLayoutArticlesSectionBinding inArticles;

  @NonNull
  public final SkillDetailLayoutItemBadgeSectionBinding inBadge;

  @NonNull
  public final SkillDetailLayoutItemPercentileSectionBinding inPercentile;

  @NonNull
  public final LinearLayout percentilDataContainer;

  /**
   * Same object as getRoot(): bind fills it with the root cast to NestedScrollView, not with a
   * child lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SkillDetailLayoutItemWantUpdateBinding wantUpdateContainer;

  /**
   * Private, so instances come only from bind or inflate, after every required view has been
   * found.
   */
  private SkillDetailFragmentSkillDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView actionGetOurDataInfo, @NonNull ViewComingSoonBinding comingSoon,
      @NonNull SkillDetailLayoutItemDescriptionBinding descriptionContainer,
      @NonNull TextView goGraphPremiumBtn, @NonNull FrameLayout graphContainer,
      @NonNull RelativeLayout graphLockedContainer, @NonNull ImageView graphLockedIcon,
      @NonNull TextView graphLockedText, @NonNull LinearLayout graphSection,
      @NonNull SkillDetailLayoutItemHeaderBinding headerContainer,
      @NonNull SkillDetailLayoutActivitiesSectionBinding inActivities,
      @NonNull SkillDetailLayoutItemActivitiesLockedBinding inActivitiesLocked,
      @NonNull SkillDetailLayoutItemAnswerMilestonesBinding inAnswerMilestones,
      @NonNull SkillDetailLayoutArticlesSectionBinding inArticles,
      @NonNull SkillDetailLayoutItemBadgeSectionBinding inBadge,
      @NonNull SkillDetailLayoutItemPercentileSectionBinding inPercentile,
      @NonNull LinearLayout percentilDataContainer, @NonNull NestedScrollView scrollView,
      @NonNull SkillDetailLayoutItemWantUpdateBinding wantUpdateContainer) {
    this.rootView = rootView;
    this.actionGetOurDataInfo = actionGetOurDataInfo;
    this.comingSoon = comingSoon;
    this.descriptionContainer = descriptionContainer;
    this.goGraphPremiumBtn = goGraphPremiumBtn;
    this.graphContainer = graphContainer;
    this.graphLockedContainer = graphLockedContainer;
    this.graphLockedIcon = graphLockedIcon;
    this.graphLockedText = graphLockedText;
    this.graphSection = graphSection;
    this.headerContainer = headerContainer;
    this.inActivities = inActivities;
    this.inActivitiesLocked = inActivitiesLocked;
    this.inAnswerMilestones = inAnswerMilestones;
    this.inArticles = inArticles;
    this.inBadge = inBadge;
    this.inPercentile = inPercentile;
    this.percentilDataContainer = percentilDataContainer;
    this.scrollView = scrollView;
    this.wantUpdateContainer = wantUpdateContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillDetailFragmentSkillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent, which bind needs because it casts that root to NestedScrollView; the parent is
    // still passed so the root's layout parameters are generated from it, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.skill_detail_fragment_skill_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillDetailFragmentSkillDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup follows the same pattern: store the id, search the root's descendants, and
    // leave the block on null so the code after it can report that id. Only the first missing view
    // in this order is reported: if both graphLockedIcon and in_badge were absent, the message
    // would name graphLockedIcon, because id is never advanced past the failed lookup.
    missingId: {
      id = R.id.actionGetOurDataInfo;
      // The target type comes from the assignment, so a view with this id that is not a TextView
      // fails with ClassCastException rather than the missing-view error.
      TextView actionGetOurDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (actionGetOurDataInfo == null) {
        break missingId;
      }

      id = R.id.comingSoon;
      View comingSoon = ViewBindings.findChildViewById(rootView, id);
      if (comingSoon == null) {
        break missingId;
      }
      // Included layouts are bound as soon as they are found, so any exception thrown by the
      // nested bind propagates from here before the later ids are checked, and a later missing id
      // discards the nested bindings already built.
      ViewComingSoonBinding binding_comingSoon = ViewComingSoonBinding.bind(comingSoon);

      id = R.id.descriptionContainer;
      View descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }
      SkillDetailLayoutItemDescriptionBinding binding_descriptionContainer = SkillDetailLayoutItemDescriptionBinding.bind(descriptionContainer);

      id = R.id.goGraphPremiumBtn;
      TextView goGraphPremiumBtn = ViewBindings.findChildViewById(rootView, id);
      if (goGraphPremiumBtn == null) {
        break missingId;
      }

      id = R.id.graphContainer;
      FrameLayout graphContainer = ViewBindings.findChildViewById(rootView, id);
      if (graphContainer == null) {
        break missingId;
      }

      id = R.id.graphLockedContainer;
      RelativeLayout graphLockedContainer = ViewBindings.findChildViewById(rootView, id);
      if (graphLockedContainer == null) {
        break missingId;
      }

      id = R.id.graphLockedIcon;
      ImageView graphLockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (graphLockedIcon == null) {
        break missingId;
      }

      id = R.id.graphLockedText;
      TextView graphLockedText = ViewBindings.findChildViewById(rootView, id);
      if (graphLockedText == null) {
        break missingId;
      }

      id = R.id.graphSection;
      LinearLayout graphSection = ViewBindings.findChildViewById(rootView, id);
      if (graphSection == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      View headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }
      SkillDetailLayoutItemHeaderBinding binding_headerContainer = SkillDetailLayoutItemHeaderBinding.bind(headerContainer);

      // The layout ids here use underscores while the fields are camelCase; the id constants, not
      // the field names, decide which views are found.
      id = R.id.in_activities;
      View inActivities = ViewBindings.findChildViewById(rootView, id);
      if (inActivities == null) {
        break missingId;
      }
      SkillDetailLayoutActivitiesSectionBinding binding_inActivities = SkillDetailLayoutActivitiesSectionBinding.bind(inActivities);

      id = R.id.in_activities_locked;
      View inActivitiesLocked = ViewBindings.findChildViewById(rootView, id);
      if (inActivitiesLocked == null) {
        break missingId;
      }
      SkillDetailLayoutItemActivitiesLockedBinding binding_inActivitiesLocked = SkillDetailLayoutItemActivitiesLockedBinding.bind(inActivitiesLocked);

      id = R.id.inAnswerMilestones;
      View inAnswerMilestones = ViewBindings.findChildViewById(rootView, id);
      if (inAnswerMilestones == null) {
        break missingId;
      }
      SkillDetailLayoutItemAnswerMilestonesBinding binding_inAnswerMilestones = SkillDetailLayoutItemAnswerMilestonesBinding.bind(inAnswerMilestones);

      id = R.id.in_articles;
      View inArticles = ViewBindings.findChildViewById(rootView, id);
      if (inArticles == null) {
        break missingId;
      }
      SkillDetailLayoutArticlesSectionBinding binding_inArticles = SkillDetailLayoutArticlesSectionBinding.bind(inArticles);

      id = R.id.in_badge;
      View inBadge = ViewBindings.findChildViewById(rootView, id);
      if (inBadge == null) {
        break missingId;
      }
      SkillDetailLayoutItemBadgeSectionBinding binding_inBadge = SkillDetailLayoutItemBadgeSectionBinding.bind(inBadge);

      id = R.id.in_percentile;
      View inPercentile = ViewBindings.findChildViewById(rootView, id);
      if (inPercentile == null) {
        break missingId;
      }
      SkillDetailLayoutItemPercentileSectionBinding binding_inPercentile = SkillDetailLayoutItemPercentileSectionBinding.bind(inPercentile);

      id = R.id.percentilDataContainer;
      LinearLayout percentilDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (percentilDataContainer == null) {
        break missingId;
      }

      // Taking scrollView from the root between two lookups cannot trigger the missing-view path,
      // since no search is made for it.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.wantUpdateContainer;
      View wantUpdateContainer = ViewBindings.findChildViewById(rootView, id);
      if (wantUpdateContainer == null) {
        break missingId;
      }
      SkillDetailLayoutItemWantUpdateBinding binding_wantUpdateContainer = SkillDetailLayoutItemWantUpdateBinding.bind(wantUpdateContainer);

      // The root is cast a second time for the rootView argument, so getRoot() and scrollView hold
      // one object.
      return new SkillDetailFragmentSkillDetailBinding((NestedScrollView) rootView,
          actionGetOurDataInfo, binding_comingSoon, binding_descriptionContainer, goGraphPremiumBtn,
          graphContainer, graphLockedContainer, graphLockedIcon, graphLockedText, graphSection,
          binding_headerContainer, binding_inActivities, binding_inActivitiesLocked,
          binding_inAnswerMilestones, binding_inArticles, binding_inBadge, binding_inPercentile,
          percentilDataContainer, scrollView, binding_wantUpdateContainer);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like Missing
    // required view with ID: packagename:id/graphLockedIcon.
    String missingId = rootView.getResources().getResourceName(id);
    // A plain NullPointerException is thrown, so callers that want to handle a missing layout view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
