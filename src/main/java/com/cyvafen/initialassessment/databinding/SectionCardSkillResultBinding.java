/*
 * Binds a section whose root is a FrameLayout holding a single RecyclerView for skill results.
 * Callers can inflate the layout through inflate, which hands the new root to bind, or bind an
 * existing view directly. bind fails with the resource name of rvSkillResult when that view is
 * absent.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.initialassessment.R;

public final class SectionCardSkillResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSkillResult;

  private SectionCardSkillResultBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSkillResult) {
    this.rootView = rootView;
    this.rvSkillResult = rvSkillResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so parent only supplies layout params, then adds the view itself
   * when attachToParent is true. A null parent in that case fails at addView.
   */
  @NonNull
  public static SectionCardSkillResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_card_skill_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionCardSkillResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, id can only ever be R.id.rvSkillResult when the error path is reached.
    missingId: {
      id = R.id.rvSkillResult;
      RecyclerView rvSkillResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSkillResult == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the RecyclerView has been found.
      return new SectionCardSkillResultBinding((FrameLayout) rootView, rvSkillResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
