/*
 * Binds an existing articles section view, a LinearLayout that contains a button container and a
 * RecyclerView, into typed final fields. bind is the only way to create it. bind finds the button
 * container by id and wraps it with SkillDetailButtonLoaderBinding.bind. It uses the root directly
 * as relatedArticlesSection and looks up skillArticlesRV last. A missing id ends in a
 * NullPointerException naming that resource.
 */
package com.cyvafen.skilldetail.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.skilldetail.R;

public final class SkillDetailLayoutArticlesSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SkillDetailButtonLoaderBinding actionSkillDetailArticleBtn;

  @NonNull
  public final LinearLayout relatedArticlesSection;

  @NonNull
  public final RecyclerView skillArticlesRV;

  private SkillDetailLayoutArticlesSectionBinding(@NonNull LinearLayout rootView,
      @NonNull SkillDetailButtonLoaderBinding actionSkillDetailArticleBtn,
      @NonNull LinearLayout relatedArticlesSection, @NonNull RecyclerView skillArticlesRV) {
    this.rootView = rootView;
    this.actionSkillDetailArticleBtn = actionSkillDetailArticleBtn;
    this.relatedArticlesSection = relatedArticlesSection;
    this.skillArticlesRV = skillArticlesRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillDetailLayoutArticlesSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.actionSkillDetailArticleBtn;
      View actionSkillDetailArticleBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionSkillDetailArticleBtn == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, so errors thrown by that
      // call pass straight out of this method without the message below.
      SkillDetailButtonLoaderBinding binding_actionSkillDetailArticleBtn = SkillDetailButtonLoaderBinding.bind(actionSkillDetailArticleBtn);

      // No id lookup is needed because the section is the root view; a non-LinearLayout root fails
      // this cast with ClassCastException.
      LinearLayout relatedArticlesSection = (LinearLayout) rootView;

      id = R.id.skillArticlesRV;
      RecyclerView skillArticlesRV = ViewBindings.findChildViewById(rootView, id);
      if (skillArticlesRV == null) {
        break missingId;
      }

      return new SkillDetailLayoutArticlesSectionBinding((LinearLayout) rootView,
          binding_actionSkillDetailArticleBtn, relatedArticlesSection, skillArticlesRV);
    }
    // Only two ids are ever searched here, so the message names either actionSkillDetailArticleBtn
    // or skillArticlesRV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
