/*
 * Binds the item_area_skills_skill layout, which has a LinearLayout as root, to typed fields for
 * its two required TextViews. inflate creates the layout detached and passes its root to bind, the
 * only path to the private constructor. bind searches for skillMonthPeriod, then skillName, and
 * throws on the first one that is absent, so a constructed binding always holds both.
 */
package com.cyvafen.milestones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.milestones.R;

public final class ItemAreaSkillsSkillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView skillMonthPeriod;

  @NonNull
  public final TextView skillName;

  private ItemAreaSkillsSkillBinding(@NonNull LinearLayout rootView,
      @NonNull TextView skillMonthPeriod, @NonNull TextView skillName) {
    this.rootView = rootView;
    this.skillMonthPeriod = skillMonthPeriod;
    this.skillName = skillName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaSkillsSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_area_skills_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaSkillsSkillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both views are missing, the reported id is skillMonthPeriod, because the search stops
      // at the first null.
      id = R.id.skillMonthPeriod;
      TextView skillMonthPeriod = ViewBindings.findChildViewById(rootView, id);
      if (skillMonthPeriod == null) {
        break missingId;
      }

      id = R.id.skillName;
      TextView skillName = ViewBindings.findChildViewById(rootView, id);
      if (skillName == null) {
        break missingId;
      }

      return new ItemAreaSkillsSkillBinding((LinearLayout) rootView, skillMonthPeriod, skillName);
    }
    // getResourceName converts the numeric id kept from the failed lookup into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
