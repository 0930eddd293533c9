/*
 * Binds the onboarding type selection screen: a back arrow button and two selectable cards on a
 * ConstraintLayout root. inflate produces the view tree and passes it to bind, which looks up the
 * three views in order and throws NullPointerException naming the first id it cannot find.
 */
package com.cyvafen.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.menu.R;

public final class MenuFragmentSelectOnboardingTypeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton arrowBackToProfile;

  public final CardView cvSelectBabyType;

  public final CardView cvSelectClassroomsInvite;

  private MenuFragmentSelectOnboardingTypeBinding(ConstraintLayout rootView,
      ImageButton arrowBackToProfile, CardView cvSelectBabyType,
      CardView cvSelectClassroomsInvite) {
    this.rootView = rootView;
    this.arrowBackToProfile = arrowBackToProfile;
    this.cvSelectBabyType = cvSelectBabyType;
    this.cvSelectClassroomsInvite = cvSelectClassroomsInvite;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MenuFragmentSelectOnboardingTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root, the value bind needs, rather than
    // parent.
    View root = inflater.inflate(R.layout.menu_fragment_select_onboarding_type, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. With arrowBackToProfile and cvSelectBabyType present but
   * cvSelectClassroomsInvite absent, the third check breaks out with id set to
   * R.id.cvSelectClassroomsInvite.
   */
  public static MenuFragmentSelectOnboardingTypeBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrowBackToProfile;
      ImageButton arrowBackToProfile = (ImageButton) rootView.findViewById(id);
      if (arrowBackToProfile == null) {
        break missingId;
      }
      id = R.id.cvSelectBabyType;
      CardView cvSelectBabyType = (CardView) rootView.findViewById(id);
      if (cvSelectBabyType == null) {
        break missingId;
      }
      id = R.id.cvSelectClassroomsInvite;
      CardView cvSelectClassroomsInvite = (CardView) rootView.findViewById(id);
      if (cvSelectClassroomsInvite == null) {
        break missingId;
      }
      return new MenuFragmentSelectOnboardingTypeBinding((ConstraintLayout) rootView,
          arrowBackToProfile, cvSelectBabyType, cvSelectClassroomsInvite);
    }
    // Only reached after a break, so id holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
