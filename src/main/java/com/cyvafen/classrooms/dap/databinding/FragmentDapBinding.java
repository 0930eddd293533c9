/*
 * Holds the top-level screen view rooted in a ConstraintLayout, made of a banner include, a
 * toolbar include and a ViewPager2. inflate builds the tree from its layout, optionally attaches
 * it, then calls bind. bind resolves each include root and wraps it with that include's own
 * binding. It then finds the pager and constructs the object only when all three are present. A
 * missing id stops the sequence with a NullPointerException naming it.
 */
package com.cyvafen.classrooms.dap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvafen.classrooms.dap.R;
import com.cyvafen.dap.databinding.DapItemTopMenuDapBinding;

public final class FragmentDapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the banner include; its inner views are resolved by
   * ItemBabyClassroomBinding.bind, not here.
   */
  @NonNull
  public final ItemBabyClassroomBinding babyBanner;

  /**
   * Nested binding whose type lives in the com.cyvafen.dap package, so this screen depends on that
   * binding class for its toolbar views.
   */
  @NonNull
  public final DapItemTopMenuDapBinding dapToolbar;

  @NonNull
  public final ViewPager2 dapViewPager;

  private FragmentDapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemBabyClassroomBinding babyBanner, @NonNull DapItemTopMenuDapBinding dapToolbar,
      @NonNull ViewPager2 dapViewPager) {
    this.rootView = rootView;
    this.babyBanner = babyBanner;
    this.dapToolbar = dapToolbar;
    this.dapViewPager = dapViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since the method then calls
   * parent.addView itself.
   */
  @NonNull
  public static FragmentDapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDapBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported when it is missing.
    int id;
    missingId: {
      id = R.id.babyBanner;
      View babyBanner = ViewBindings.findChildViewById(rootView, id);
      if (babyBanner == null) {
        break missingId;
      }
      // Wrapping happens right after the banner is found and before the toolbar lookup, so an
      // exception from this nested bind stops the later lookups.
      ItemBabyClassroomBinding binding_babyBanner = ItemBabyClassroomBinding.bind(babyBanner);

      id = R.id.dapToolbar;
      View dapToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dapToolbar == null) {
        break missingId;
      }
      // As with the banner, this bind runs before the pager lookup, and any exception it throws
      // escapes this method directly.
      DapItemTopMenuDapBinding binding_dapToolbar = DapItemTopMenuDapBinding.bind(dapToolbar);

      id = R.id.dapViewPager;
      ViewPager2 dapViewPager = ViewBindings.findChildViewById(rootView, id);
      if (dapViewPager == null) {
        break missingId;
      }

      // The final cast requires the layout root to be a ConstraintLayout; if it is not,
      // ClassCastException is thrown after all three lookups succeed.
      return new FragmentDapBinding((ConstraintLayout) rootView, binding_babyBanner, binding_dapToolbar,
          dapViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
