/*
 * Gives typed, non-null access to the views of the fragment_about_skills layout: text views, arrow
 * and icon images, and a subtitle. inflate creates the view tree and hands its root to bind. bind
 * resolves each required child by id in declaration order and either builds the binding or throws
 * with the name of the first missing id. All fields are final, so the binding is fixed once built.
 */
package com.cyvafen.progress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.progress.R;

public final class FragmentAboutSkillsBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, which always returns this same
   * instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutGraphicTitleText;

  @NonNull
  public final ImageView bottomRightArrow;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final TextView milestoneCount;

  @NonNull
  public final ImageView milestoneIndicatorBar;

  @NonNull
  public final TextView milestoneProgressText;

  @NonNull
  public final ImageView skillIcon;

  @NonNull
  public final TextView skillName;

  @NonNull
  public final ImageView topRightArrow;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Private so that only bind can construct an instance, after it has confirmed that each view
   * exists.
   */
  private FragmentAboutSkillsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutGraphicTitleText, @NonNull ImageView bottomRightArrow,
      @NonNull TextView descriptionText, @NonNull ImageView leftArrow,
      @NonNull TextView milestoneCount, @NonNull ImageView milestoneIndicatorBar,
      @NonNull TextView milestoneProgressText, @NonNull ImageView skillIcon,
      @NonNull TextView skillName, @NonNull ImageView topRightArrow, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.aboutGraphicTitleText = aboutGraphicTitleText;
    this.bottomRightArrow = bottomRightArrow;
    this.descriptionText = descriptionText;
    this.leftArrow = leftArrow;
    this.milestoneCount = milestoneCount;
    this.milestoneIndicatorBar = milestoneIndicatorBar;
    this.milestoneProgressText = milestoneProgressText;
    this.skillIcon = skillIcon;
    this.skillName = skillName;
    this.topRightArrow = topRightArrow;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the addView call dereferences
   * it.
   */
  @NonNull
  public static FragmentAboutSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root itself instead of parent, so
    // bind receives the layout's ConstraintLayout, and a non-null parent still supplies its layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_about_skills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the layout's ConstraintLayout root; any other root passes the lookups and then fails
   * with ClassCastException when the constructor argument is cast.
   */
  @NonNull
  public static FragmentAboutSkillsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks to the code after this block, while success returns from inside
    // it, so the exception path is reached only when a view is missing.
    missingId: {
      id = R.id.aboutGraphicTitleText;
      TextView aboutGraphicTitleText = ViewBindings.findChildViewById(rootView, id);
      // Because checks run in declaration order and stop at the first null, a layout lacking both
      // milestoneCount and tvSubtitle reports only milestoneCount.
      if (aboutGraphicTitleText == null) {
        break missingId;
      }

      id = R.id.bottomRightArrow;
      ImageView bottomRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightArrow == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.leftArrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.milestoneCount;
      TextView milestoneCount = ViewBindings.findChildViewById(rootView, id);
      if (milestoneCount == null) {
        break missingId;
      }

      id = R.id.milestoneIndicatorBar;
      ImageView milestoneIndicatorBar = ViewBindings.findChildViewById(rootView, id);
      if (milestoneIndicatorBar == null) {
        break missingId;
      }

      id = R.id.milestoneProgressText;
      TextView milestoneProgressText = ViewBindings.findChildViewById(rootView, id);
      if (milestoneProgressText == null) {
        break missingId;
      }

      id = R.id.skillIcon;
      ImageView skillIcon = ViewBindings.findChildViewById(rootView, id);
      if (skillIcon == null) {
        break missingId;
      }

      id = R.id.skillName;
      TextView skillName = ViewBindings.findChildViewById(rootView, id);
      if (skillName == null) {
        break missingId;
      }

      id = R.id.topRightArrow;
      ImageView topRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (topRightArrow == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      // tvSubtitle is checked last, so it is reported only when all ten earlier views were found.
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // All eleven views are known to be non-null at this point, which backs the @NonNull
      // annotations on the public fields.
      return new FragmentAboutSkillsBinding((ConstraintLayout) rootView, aboutGraphicTitleText,
          bottomRightArrow, descriptionText, leftArrow, milestoneCount, milestoneIndicatorBar,
          milestoneProgressText, skillIcon, skillName, topRightArrow, tvSubtitle);
    }
    // The integer id is turned into its resource name so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never returned partly filled; a missing view aborts the call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
