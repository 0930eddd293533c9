/*
 * Binds the blocked-section layout to typed view references. inflate builds the layout and hands
 * its root to bind, which finds the drawer child and wraps both in a holder of final references.
 * The root FrameLayout serves both as the binding root and as blockedSectionParent, and a missing
 * drawer makes bind throw.
 */
package com.cyvafen.lockedexperience.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.common.component.activitiesdrawer.RemainingActivitiesDrawer;
import com.cyvafen.lockedexperience.R;

public final class LockedExpFragmentBlockedSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout blockedSectionParent;

  @NonNull
  public final RemainingActivitiesDrawer drawer;

  private LockedExpFragmentBlockedSectionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout blockedSectionParent, @NonNull RemainingActivitiesDrawer drawer) {
    this.rootView = rootView;
    this.blockedSectionParent = blockedSectionParent;
    this.drawer = drawer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockedExpFragmentBlockedSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params and attaching
    // happens below; when attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.locked_exp_fragment_blocked_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockedExpFragmentBlockedSectionBinding bind(@NonNull View rootView) {
    // This cast comes before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException before the drawer is searched.
    FrameLayout blockedSectionParent = (FrameLayout) rootView;

    // A missing required child breaks out to report its resource name.
    int id;
    missingId: {
      // With one required child, the only resource name this path can report is that of
      // R.id.drawer.
      id = R.id.drawer;
      RemainingActivitiesDrawer drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      return new LockedExpFragmentBlockedSectionBinding((FrameLayout) rootView, blockedSectionParent,
          drawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
