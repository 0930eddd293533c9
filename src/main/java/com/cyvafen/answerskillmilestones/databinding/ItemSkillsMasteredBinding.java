/*
 * Binds one row of the mastered-skills list: a root LinearLayout holding a checkmark image and a
 * milestone text. inflate() creates the row unattached, optionally adds it to the parent, and then
 * calls bind(). bind() looks up both children in order and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.cyvafen.answerskillmilestones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.answerskillmilestones.R;

public final class ItemSkillsMasteredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final TextView milestoneText;

  private ItemSkillsMasteredBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkmark,
      @NonNull TextView milestoneText) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.milestoneText = milestoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillsMasteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the returned view is the row itself. When attachToParent
    // is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_skills_mastered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillsMasteredBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }
      id = R.id.milestoneText;
      TextView milestoneText = ViewBindings.findChildViewById(rootView, id);
      if (milestoneText == null) {
        break missingId;
      }
      // The root is cast to LinearLayout. A root of any other type throws ClassCastException, not
      // the missing-view error.
      return new ItemSkillsMasteredBinding((LinearLayout) rootView, checkmark, milestoneText);
    }
    // This is reached only when a lookup breaks out. If checkmark is missing, milestoneText is
    // never searched for, and the message names the checkmark id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
