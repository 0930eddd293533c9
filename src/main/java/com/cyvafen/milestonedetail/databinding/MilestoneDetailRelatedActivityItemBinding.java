/*
 * Binds one row of the related activities list: a ConstraintLayout root holding the activity name,
 * the age range text, an area icon and an image. inflate() creates the row from
 * R.layout.milestone_detail_related_activity_item and bind() resolves the four child views in
 * order, throwing NullPointerException that names the first missing ID. Each call to inflate()
 * yields a separate binding over a new view tree.
 */
package com.cyvafen.milestonedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.milestonedetail.R;

public final class MilestoneDetailRelatedActivityItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView activityName;

  public final TextView ageRange;

  public final ImageView areaIcon;

  public final ImageView image;

  private MilestoneDetailRelatedActivityItemBinding(ConstraintLayout rootView,
      TextView activityName, TextView ageRange, ImageView areaIcon,
      ImageView image) {
    this.rootView = rootView;
    this.activityName = activityName;
    this.ageRange = ageRange;
    this.areaIcon = areaIcon;
    this.image = image;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MilestoneDetailRelatedActivityItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning the parent; when attachToParent is true
    // the row is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.milestone_detail_related_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MilestoneDetailRelatedActivityItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.activityName;
      TextView activityName = ViewBindings.findChildViewById(rootView, id);
      if (activityName == null) {
        break missingId;
      }

      id = R.id.ageRange;
      TextView ageRange = ViewBindings.findChildViewById(rootView, id);
      if (ageRange == null) {
        break missingId;
      }

      id = R.id.areaIcon;
      ImageView areaIcon = ViewBindings.findChildViewById(rootView, id);
      if (areaIcon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast only succeeds if the row's root view is a ConstraintLayout; any other root passes
      // every lookup and then fails here with ClassCastException.
      return new MilestoneDetailRelatedActivityItemBinding((ConstraintLayout) rootView, activityName,
          ageRange, areaIcon, image);
    }
    // id still holds the ID of the lookup that returned null, so the message names the missing
    // child rather than the row root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
