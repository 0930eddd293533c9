/*
 * Binds the onboarding type-selection screen, a ConstraintLayout holding a back button, two
 * selectable cards with their images, and a title. inflate builds the tree and delegates to bind,
 * which looks up each child in field order. At the first child that is absent, bind throws a
 * NullPointerException carrying that ID's resource name; otherwise all six children and the root
 * land in final non-null fields.
 */
package com.cyvafen.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyvafen.menu.R;

public final class MenuFragmentOnboardingTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton arrowBackToProfile;

  @NonNull
  public final MaterialCardView cvSelectBabyType;

  @NonNull
  public final MaterialCardView cvSelectClassroomsInvite;

  @NonNull
  public final ImageView imgBaby;

  @NonNull
  public final ImageView imgInstitution;

  @NonNull
  public final TextView txtTitle;

  private MenuFragmentOnboardingTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton arrowBackToProfile, @NonNull MaterialCardView cvSelectBabyType,
      @NonNull MaterialCardView cvSelectClassroomsInvite, @NonNull ImageView imgBaby,
      @NonNull ImageView imgInstitution, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.arrowBackToProfile = arrowBackToProfile;
    this.cvSelectBabyType = cvSelectBabyType;
    this.cvSelectClassroomsInvite = cvSelectClassroomsInvite;
    this.imgBaby = imgBaby;
    this.imgInstitution = imgInstitution;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFragmentOnboardingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies layout params. The root is added afterwards
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_fragment_onboarding_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding holds references into the whole tree, and the caller gets the root
    // through getRoot.
    return bind(root);
  }

  @NonNull
  public static MenuFragmentOnboardingTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, which skips the constructor and leaves id at
    // the missing view's ID.
    missingId: {
      id = R.id.arrowBackToProfile;
      ImageButton arrowBackToProfile = ViewBindings.findChildViewById(rootView, id);
      if (arrowBackToProfile == null) {
        break missingId;
      }

      id = R.id.cvSelectBabyType;
      MaterialCardView cvSelectBabyType = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectBabyType == null) {
        break missingId;
      }

      id = R.id.cvSelectClassroomsInvite;
      MaterialCardView cvSelectClassroomsInvite = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectClassroomsInvite == null) {
        break missingId;
      }

      id = R.id.imgBaby;
      ImageView imgBaby = ViewBindings.findChildViewById(rootView, id);
      if (imgBaby == null) {
        break missingId;
      }

      id = R.id.imgInstitution;
      ImageView imgInstitution = ViewBindings.findChildViewById(rootView, id);
      if (imgInstitution == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Unlike the other bindings, no field aliases the root, so the root is cast only once, here;
      // a root that is not a ConstraintLayout throws a ClassCastException.
      return new MenuFragmentOnboardingTypeBinding((ConstraintLayout) rootView,
          arrowBackToProfile, cvSelectBabyType, cvSelectClassroomsInvite, imgBaby, imgInstitution,
          txtTitle);
    }
    // Example: if imgInstitution is missing, the message names imgInstitution and txtTitle is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
