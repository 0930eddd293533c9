/*
 * Binds fragment_auth_home to typed fields. inflate creates the views, and bind fetches the
 * fragment container, the Compose host, the page indicator and the ViewPager2 by id, keeping them
 * with the NestedScrollView root. The lookups run in a fixed order and stop at the first absent
 * view, which is reported by a NullPointerException carrying its resource name. A binding object
 * therefore exists only when all four views are present.
 */
package com.cyvafen.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvafen.auth.R;
import com.rd.PageIndicatorView;

public final class FragmentAuthHomeBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final FragmentContainerView container;

  public final ComposeView legalBottomSheet;

  public final PageIndicatorView pageIndicatorView;

  public final ViewPager2 vpSlides;

  private FragmentAuthHomeBinding(NestedScrollView rootView, FragmentContainerView container,
      ComposeView legalBottomSheet, PageIndicatorView pageIndicatorView, ViewPager2 vpSlides) {
    this.rootView = rootView;
    this.container = container;
    this.legalBottomSheet = legalBottomSheet;
    this.pageIndicatorView = pageIndicatorView;
    this.vpSlides = vpSlides;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentAuthHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auth_home, parent, false);
    // With attachToParent false, the parent only supplies layout parameters and may be null.
    // Attaching here requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAuthHomeBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.legalBottomSheet;
      ComposeView legalBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (legalBottomSheet == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.vpSlides;
      ViewPager2 vpSlides = ViewBindings.findChildViewById(rootView, id);
      if (vpSlides == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a NestedScrollView. The four children are
      // passed in the same order they were looked up.
      return new FragmentAuthHomeBinding((NestedScrollView) rootView, container, legalBottomSheet,
          pageIndicatorView, vpSlides);
    }
    // Runs only after a break, when id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
