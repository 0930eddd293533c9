/*
 * Inflates the base premium-process layout and holds typed references to its container frame and
 * progress bar. inflate reads the layout and hands the new root to bind. bind finds each required
 * child by id and fails fast, naming the first one it cannot find, so a fragment can use the
 * fields without null checks.
 */
package com.cyvafen.premiumprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.premiumprocess.R;

public final class FragmentBasePremiumProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout basePPContainer;

  @NonNull
  public final ProgressBar progressBarBasePP;

  private FragmentBasePremiumProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout basePPContainer, @NonNull ProgressBar progressBarBasePP) {
    this.rootView = rootView;
    this.basePPContainer = basePPContainer;
    this.progressBarBasePP = progressBarBasePP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasePremiumProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated view itself, so bind always gets the layout
    // root and not the parent; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_base_premium_process, parent, false);
    // If attachToParent is true and parent is null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasePremiumProcessBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported
    int id;
    missingId: {
      id = R.id.basePPContainer;
      FrameLayout basePPContainer = rootView.findViewById(id);
      if (basePPContainer == null) {
        break missingId;
      }

      id = R.id.progressBarBasePP;
      ProgressBar progressBarBasePP = rootView.findViewById(id);
      if (progressBarBasePP == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentBasePremiumProcessBinding((ConstraintLayout) rootView, basePPContainer,
          progressBarBasePP);
    }
    // Reached only through a break, with id still holding the lookup that returned null; for
    // example, it names progressBarBasePP when the container was found but the progress bar was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
