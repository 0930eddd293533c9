/*
 * Binds an already inflated activities section, whose root is a LinearLayout holding a nested
 * button binding and a RecyclerView. Only bind is offered, so a caller must supply a view that has
 * these children. bind wraps the child found under actionSkillDetailActivitiesBtn in its own
 * SkillDetailButtonLoaderBinding. It reuses the root as relatedActivitiesSection and finds the
 * RecyclerView by id.
 */
package com.cyvafen.skilldetail.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.skilldetail.R;

public final class SkillDetailLayoutActivitiesSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SkillDetailButtonLoaderBinding actionSkillDetailActivitiesBtn;

  @NonNull
  public final LinearLayout relatedActivitiesSection;

  @NonNull
  public final RecyclerView skillActivitiesRV;

  private SkillDetailLayoutActivitiesSectionBinding(@NonNull LinearLayout rootView,
      @NonNull SkillDetailButtonLoaderBinding actionSkillDetailActivitiesBtn,
      @NonNull LinearLayout relatedActivitiesSection, @NonNull RecyclerView skillActivitiesRV) {
    this.rootView = rootView;
    this.actionSkillDetailActivitiesBtn = actionSkillDetailActivitiesBtn;
    this.relatedActivitiesSection = relatedActivitiesSection;
    this.skillActivitiesRV = skillActivitiesRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillDetailLayoutActivitiesSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.actionSkillDetailActivitiesBtn;
      View actionSkillDetailActivitiesBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionSkillDetailActivitiesBtn == null) {
        break missingId;
      }
      // The nested bind runs before the RecyclerView lookup, and nothing here catches its
      // exceptions; a failure inside that bind escapes directly instead of reaching the missing-id
      // report below.
      SkillDetailButtonLoaderBinding binding_actionSkillDetailActivitiesBtn = SkillDetailButtonLoaderBinding.bind(actionSkillDetailActivitiesBtn);

      // The section field is the root itself, so it has no lookup and no id;
      // relatedActivitiesSection and getRoot() return the same object.
      LinearLayout relatedActivitiesSection = (LinearLayout) rootView;

      id = R.id.skillActivitiesRV;
      RecyclerView skillActivitiesRV = ViewBindings.findChildViewById(rootView, id);
      if (skillActivitiesRV == null) {
        break missingId;
      }

      return new SkillDetailLayoutActivitiesSectionBinding((LinearLayout) rootView,
          binding_actionSkillDetailActivitiesBtn, relatedActivitiesSection, skillActivitiesRV);
    }
    // id names the lookup that broke out: either the button container or skillActivitiesRV, the
    // two children searched by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
