/*
 * Inflates or binds the member-stats layout, whose root must be a ScrollView, and exposes its
 * children as final fields. inflate builds the view tree and passes it to bind. bind looks up each
 * required child by id in a fixed alphabetical sequence and passes the toolbar view to
 * SimpleToolbarLayoutBinding.bind for a nested binding. Only after every lookup passes does it
 * build the object through the private constructor. Nothing is looked up again later, so each
 * field keeps the view found during that single bind call, and a new view tree needs a new
 * binding.
 */
package com.cyvafen.appkinedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.appkinedu.R;

public final class FragmentMemberStatsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView actionNextBaby;

  @NonNull
  public final ImageView actionPrevBaby;

  @NonNull
  public final ImageView activitiesArrow;

  @NonNull
  public final ImageView activitiesIcon;

  @NonNull
  public final TextView activitiesProgress;

  @NonNull
  public final TextView activitiesText;

  @NonNull
  public final ImageView articleArrow;

  @NonNull
  public final ImageView articleIcon;

  @NonNull
  public final TextView articleProgress;

  @NonNull
  public final TextView articleText;

  @NonNull
  public final LinearLayout containerActivityProgress;

  @NonNull
  public final LinearLayout containerArticleProgress;

  @NonNull
  public final LinearLayout containerMilestoneProgress;

  @NonNull
  public final FrameLayout containerProgressStats;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final TextView editPermissions;

  @NonNull
  public final FrameLayout flBabiesContainer;

  @NonNull
  public final LinearLayout llCurrentBabyDescContainer;

  @NonNull
  public final ImageView milestoneArrow;

  @NonNull
  public final ImageView milestoneIcon;

  @NonNull
  public final TextView milestoneProgress;

  @NonNull
  public final TextView milestoneText;

  @NonNull
  public final ImageView profilePhoto;

  /**
   * bind only locates the RecyclerViews; it sets no adapter or layout manager on any of them.
   * Callers must add these before any items appear.
   */
  @NonNull
  public final RecyclerView rvActComplete;

  @NonNull
  public final RecyclerView rvArticles;

  @NonNull
  public final RecyclerView rvBabiesStats;

  @NonNull
  public final RecyclerView rvMilestone;

  /**
   * This is a nested binding, not a view: the toolbar layout's own children are reached through
   * it.
   */
  @NonNull
  public final SimpleToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvAchievedBaby;

  @NonNull
  public final TextView tvActivityDaysPlan;

  @NonNull
  public final TextView tvUserRole;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userRelationship;

  /**
   * This is typed only as View, so bind accepts any widget with this id without a cast failure.
   * The same holds for the two fields below.
   */
  @NonNull
  public final View viewProgActComp;

  @NonNull
  public final View viewProgArticle;

  @NonNull
  public final View viewProgMilestone;

  /**
   * The constructor is private, so instances come only from bind, which supplies views that it
   * found and checked for null. Arguments follow the same alphabetical order as the lookups.
   */
  private FragmentMemberStatsBinding(@NonNull ScrollView rootView,
      @NonNull ImageView actionNextBaby, @NonNull ImageView actionPrevBaby,
      @NonNull ImageView activitiesArrow, @NonNull ImageView activitiesIcon,
      @NonNull TextView activitiesProgress, @NonNull TextView activitiesText,
      @NonNull ImageView articleArrow, @NonNull ImageView articleIcon,
      @NonNull TextView articleProgress, @NonNull TextView articleText,
      @NonNull LinearLayout containerActivityProgress,
      @NonNull LinearLayout containerArticleProgress,
      @NonNull LinearLayout containerMilestoneProgress,
      @NonNull FrameLayout containerProgressStats, @NonNull ImageView editButton,
      @NonNull TextView editPermissions, @NonNull FrameLayout flBabiesContainer,
      @NonNull LinearLayout llCurrentBabyDescContainer, @NonNull ImageView milestoneArrow,
      @NonNull ImageView milestoneIcon, @NonNull TextView milestoneProgress,
      @NonNull TextView milestoneText, @NonNull ImageView profilePhoto,
      @NonNull RecyclerView rvActComplete, @NonNull RecyclerView rvArticles,
      @NonNull RecyclerView rvBabiesStats, @NonNull RecyclerView rvMilestone,
      @NonNull SimpleToolbarLayoutBinding toolbar, @NonNull TextView tvAchievedBaby,
      @NonNull TextView tvActivityDaysPlan, @NonNull TextView tvUserRole,
      @NonNull TextView userName, @NonNull TextView userRelationship,
      @NonNull View viewProgActComp, @NonNull View viewProgArticle,
      @NonNull View viewProgMilestone) {
    this.rootView = rootView;
    this.actionNextBaby = actionNextBaby;
    this.actionPrevBaby = actionPrevBaby;
    this.activitiesArrow = activitiesArrow;
    this.activitiesIcon = activitiesIcon;
    this.activitiesProgress = activitiesProgress;
    this.activitiesText = activitiesText;
    this.articleArrow = articleArrow;
    this.articleIcon = articleIcon;
    this.articleProgress = articleProgress;
    this.articleText = articleText;
    this.containerActivityProgress = containerActivityProgress;
    this.containerArticleProgress = containerArticleProgress;
    this.containerMilestoneProgress = containerMilestoneProgress;
    this.containerProgressStats = containerProgressStats;
    this.editButton = editButton;
    this.editPermissions = editPermissions;
    this.flBabiesContainer = flBabiesContainer;
    this.llCurrentBabyDescContainer = llCurrentBabyDescContainer;
    this.milestoneArrow = milestoneArrow;
    this.milestoneIcon = milestoneIcon;
    this.milestoneProgress = milestoneProgress;
    this.milestoneText = milestoneText;
    this.profilePhoto = profilePhoto;
    this.rvActComplete = rvActComplete;
    this.rvArticles = rvArticles;
    this.rvBabiesStats = rvBabiesStats;
    this.rvMilestone = rvMilestone;
    this.toolbar = toolbar;
    this.tvAchievedBaby = tvAchievedBaby;
    this.tvActivityDaysPlan = tvActivityDaysPlan;
    this.tvUserRole = tvUserRole;
    this.userName = userName;
    this.userRelationship = userRelationship;
    this.viewProgActComp = viewProgActComp;
    this.viewProgArticle = viewProgArticle;
    this.viewProgMilestone = viewProgMilestone;
  }

  /**
   * Returns the ScrollView that bind received, typed as ScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Unlike the dialog binding, this class has no one-argument overload, so callers always pass a
   * parent (possibly null) and say whether to attach.
   */
  @NonNull
  public static FragmentMemberStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because true would make inflate return the
    // parent, and bind would then get the parent instead of the ScrollView. The parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_member_stats, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberStatsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionNextBaby;
      // findChildViewById is generic, so the ImageView type here turns into a cast at the
      // assignment. A view of another type with this id throws ClassCastException rather than
      // taking the missing-id path.
      ImageView actionNextBaby = ViewBindings.findChildViewById(rootView, id);
      if (actionNextBaby == null) {
        break missingId;
      }

      id = R.id.actionPrevBaby;
      ImageView actionPrevBaby = ViewBindings.findChildViewById(rootView, id);
      if (actionPrevBaby == null) {
        break missingId;
      }

      id = R.id.activitiesArrow;
      ImageView activitiesArrow = ViewBindings.findChildViewById(rootView, id);
      if (activitiesArrow == null) {
        break missingId;
      }

      id = R.id.activitiesIcon;
      ImageView activitiesIcon = ViewBindings.findChildViewById(rootView, id);
      if (activitiesIcon == null) {
        break missingId;
      }

      id = R.id.activitiesProgress;
      TextView activitiesProgress = ViewBindings.findChildViewById(rootView, id);
      if (activitiesProgress == null) {
        break missingId;
      }

      id = R.id.activitiesText;
      TextView activitiesText = ViewBindings.findChildViewById(rootView, id);
      if (activitiesText == null) {
        break missingId;
      }

      id = R.id.articleArrow;
      ImageView articleArrow = ViewBindings.findChildViewById(rootView, id);
      if (articleArrow == null) {
        break missingId;
      }

      id = R.id.articleIcon;
      ImageView articleIcon = ViewBindings.findChildViewById(rootView, id);
      if (articleIcon == null) {
        break missingId;
      }

      id = R.id.articleProgress;
      TextView articleProgress = ViewBindings.findChildViewById(rootView, id);
      if (articleProgress == null) {
        break missingId;
      }

      id = R.id.articleText;
      TextView articleText = ViewBindings.findChildViewById(rootView, id);
      if (articleText == null) {
        break missingId;
      }

      id = R.id.containerActivityProgress;
      LinearLayout containerActivityProgress = ViewBindings.findChildViewById(rootView, id);
      if (containerActivityProgress == null) {
        break missingId;
      }

      id = R.id.containerArticleProgress;
      LinearLayout containerArticleProgress = ViewBindings.findChildViewById(rootView, id);
      if (containerArticleProgress == null) {
        break missingId;
      }

      id = R.id.containerMilestoneProgress;
      LinearLayout containerMilestoneProgress = ViewBindings.findChildViewById(rootView, id);
      if (containerMilestoneProgress == null) {
        break missingId;
      }

      id = R.id.containerProgressStats;
      // This container is typed as FrameLayout, while the three containers above are
      // LinearLayouts. If the layout changes a container's type, this lookup and the matching
      // field must change too, or the cast fails.
      FrameLayout containerProgressStats = ViewBindings.findChildViewById(rootView, id);
      if (containerProgressStats == null) {
        break missingId;
      }

      id = R.id.editButton;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.editPermissions;
      TextView editPermissions = ViewBindings.findChildViewById(rootView, id);
      if (editPermissions == null) {
        break missingId;
      }

      id = R.id.flBabiesContainer;
      FrameLayout flBabiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBabiesContainer == null) {
        break missingId;
      }

      id = R.id.llCurrentBabyDescContainer;
      LinearLayout llCurrentBabyDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentBabyDescContainer == null) {
        break missingId;
      }

      id = R.id.milestoneArrow;
      ImageView milestoneArrow = ViewBindings.findChildViewById(rootView, id);
      if (milestoneArrow == null) {
        break missingId;
      }

      id = R.id.milestoneIcon;
      ImageView milestoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (milestoneIcon == null) {
        break missingId;
      }

      id = R.id.milestoneProgress;
      TextView milestoneProgress = ViewBindings.findChildViewById(rootView, id);
      if (milestoneProgress == null) {
        break missingId;
      }

      id = R.id.milestoneText;
      TextView milestoneText = ViewBindings.findChildViewById(rootView, id);
      if (milestoneText == null) {
        break missingId;
      }

      id = R.id.profilePhoto;
      ImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.rvActComplete;
      RecyclerView rvActComplete = ViewBindings.findChildViewById(rootView, id);
      if (rvActComplete == null) {
        break missingId;
      }

      id = R.id.rvArticles;
      RecyclerView rvArticles = ViewBindings.findChildViewById(rootView, id);
      if (rvArticles == null) {
        break missingId;
      }

      id = R.id.rvBabiesStats;
      RecyclerView rvBabiesStats = ViewBindings.findChildViewById(rootView, id);
      if (rvBabiesStats == null) {
        break missingId;
      }

      id = R.id.rvMilestone;
      RecyclerView rvMilestone = ViewBindings.findChildViewById(rootView, id);
      if (rvMilestone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is fetched as a plain View because its id marks an included layout root. The nested
      // bind below gives typed access to the views inside it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // An exception from the nested bind escapes here, before tvAchievedBaby and the later ids
      // are checked. A fault inside the toolbar layout therefore hides any missing views after it
      // in this list.
      SimpleToolbarLayoutBinding binding_toolbar = SimpleToolbarLayoutBinding.bind(toolbar);

      id = R.id.tvAchievedBaby;
      TextView tvAchievedBaby = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievedBaby == null) {
        break missingId;
      }

      id = R.id.tvActivityDaysPlan;
      TextView tvActivityDaysPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDaysPlan == null) {
        break missingId;
      }

      id = R.id.tvUserRole;
      TextView tvUserRole = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRole == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userRelationship;
      TextView userRelationship = ViewBindings.findChildViewById(rootView, id);
      if (userRelationship == null) {
        break missingId;
      }

      id = R.id.viewProgActComp;
      // Plain View lookups accept any widget type with these ids, so only an absent view can make
      // them fail.
      View viewProgActComp = ViewBindings.findChildViewById(rootView, id);
      if (viewProgActComp == null) {
        break missingId;
      }

      id = R.id.viewProgArticle;
      View viewProgArticle = ViewBindings.findChildViewById(rootView, id);
      if (viewProgArticle == null) {
        break missingId;
      }

      id = R.id.viewProgMilestone;
      View viewProgMilestone = ViewBindings.findChildViewById(rootView, id);
      if (viewProgMilestone == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The ScrollView cast is the last check, so a
      // layout with another root type fails with ClassCastException after all ids were found.
      return new FragmentMemberStatsBinding((ScrollView) rootView, actionNextBaby, actionPrevBaby,
          activitiesArrow, activitiesIcon, activitiesProgress, activitiesText, articleArrow,
          articleIcon, articleProgress, articleText, containerActivityProgress,
          containerArticleProgress, containerMilestoneProgress, containerProgressStats, editButton,
          editPermissions, flBabiesContainer, llCurrentBabyDescContainer, milestoneArrow,
          milestoneIcon, milestoneProgress, milestoneText, profilePhoto, rvActComplete, rvArticles,
          rvBabiesStats, rvMilestone, binding_toolbar, tvAchievedBaby, tvActivityDaysPlan,
          tvUserRole, userName, userRelationship, viewProgActComp, viewProgArticle,
          viewProgMilestone);
    }
    // id is overwritten before each lookup, so it names the view whose check failed. For example,
    // if toolbar and userName are both absent, the break at toolbar leaves id equal to
    // R.id.toolbar, and userName is never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
