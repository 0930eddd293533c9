/*
 * Ties the fragment_all_skills layout to typed fields: a back image, a tab layout and a view pager
 * under a LinearLayout root. inflate builds the view tree and passes it to bind. bind looks up
 * each required child by id in a fixed order. It either returns a binding holding all three or
 * throws, naming the first missing id. The constructor is private, so instances come only from
 * these two factory methods.
 */
package com.cyvafen.milestones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.milestones.R;

/**
 * Binding for fragment_all_skills: a LinearLayout root with the views its fragment reads.
 */
public final class FragmentAllSkillsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backToMilestone;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentAllSkillsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backToMilestone, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backToMilestone = backToMilestone;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while the view stays
    // detached. It is added below only when asked, and then parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_all_skills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllSkillsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backToMilestone;
      // Searches the root's descendants; null means the layout has no view with this id.
      ImageView backToMilestone = ViewBindings.findChildViewById(rootView, id);
      if (backToMilestone == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentAllSkillsBinding((LinearLayout) rootView, backToMilestone, tabLayout, viewPager);
    }
    // Reached only through a break, when id holds the missing view's id. getResourceName turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
