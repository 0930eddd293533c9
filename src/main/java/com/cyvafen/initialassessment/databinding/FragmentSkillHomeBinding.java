/*
 * Wraps the fragment_skill_home layout, whose root view is itself a RecyclerView, so getRoot and
 * rvSkillHome return the same object. inflate creates the view and calls bind, which does no child
 * lookup, only a null check and a cast.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.initialassessment.R;

public final class FragmentSkillHomeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvSkillHome;

  private FragmentSkillHomeBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvSkillHome) {
    this.rootView = rootView;
    this.rvSkillHome = rvSkillHome;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkillHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_skill_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkillHomeBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass both casts and be stored, since casting null
    // does not fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView fails here with ClassCastException.
    RecyclerView rvSkillHome = (RecyclerView) rootView;

    return new FragmentSkillHomeBinding((RecyclerView) rootView, rvSkillHome);
  }
}
