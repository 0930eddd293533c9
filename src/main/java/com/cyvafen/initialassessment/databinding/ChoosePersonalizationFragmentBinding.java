/*
 * Binds a ConstraintLayout screen holding three included benefit views, each wrapped in its own
 * binding, plus several layouts, images, text views, a progress bar and a plain separator view.
 * inflate inflates choose_personalization_fragment without attaching, attaches it by hand when
 * asked and calls bind. bind finds all sixteen children by id in a fixed order and stops at the
 * first absent one with a NullPointerException naming it. Only after every lookup succeeds does
 * bind cast the root and call the private constructor, which stores each view in a final field.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.initialassessment.R;

public final class ChoosePersonalizationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CompletePersonalizationBenefitBinding benefit1;

  @NonNull
  public final CompletePersonalizationBenefitBinding benefit2;

  @NonNull
  public final CompletePersonalizationBenefitBinding benefit3;

  @NonNull
  public final LinearLayout benefits;

  @NonNull
  public final ImageView completeImage;

  @NonNull
  public final RelativeLayout completePersContainer;

  @NonNull
  public final TextView completeTitle;

  @NonNull
  public final RelativeLayout goToDapBtn;

  @NonNull
  public final RelativeLayout goToIABtn;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView straightDescription;

  @NonNull
  public final ImageView straightImage;

  @NonNull
  public final TextView straightTitle;

  @NonNull
  public final RelativeLayout straightToActivitiesContainer;

  @NonNull
  public final TextView title;

  private ChoosePersonalizationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompletePersonalizationBenefitBinding benefit1,
      @NonNull CompletePersonalizationBenefitBinding benefit2,
      @NonNull CompletePersonalizationBenefitBinding benefit3,
      @NonNull LinearLayout benefits, @NonNull ImageView completeImage,
      @NonNull RelativeLayout completePersContainer, @NonNull TextView completeTitle,
      @NonNull RelativeLayout goToDapBtn, @NonNull RelativeLayout goToIABtn,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull View separator,
      @NonNull TextView straightDescription, @NonNull ImageView straightImage,
      @NonNull TextView straightTitle,
      @NonNull RelativeLayout straightToActivitiesContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.benefit1 = benefit1;
    this.benefit2 = benefit2;
    this.benefit3 = benefit3;
    this.benefits = benefits;
    this.completeImage = completeImage;
    this.completePersContainer = completePersContainer;
    this.completeTitle = completeTitle;
    this.goToDapBtn = goToDapBtn;
    this.goToIABtn = goToIABtn;
    this.progressBar = progressBar;
    this.separator = separator;
    this.straightDescription = straightDescription;
    this.straightImage = straightImage;
    this.straightTitle = straightTitle;
    this.straightToActivitiesContainer = straightToActivitiesContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoosePersonalizationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attachment. When attachToParent is true, a non-null
    // parent is required because addView is called on it below.
    View root = inflater.inflate(R.layout.choose_personalization_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoosePersonalizationFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The sixteen lookups run in declaration order, each setting id first. If the three benefit
    // views are found but benefits is absent, the break leaves id at R.id.benefits and the message
    // names it.
    missingId: {
      id = R.id.benefit1;
      View benefit1 = ViewBindings.findChildViewById(rootView, id);
      if (benefit1 == null) {
        break missingId;
      }
      // The found view is handed to CompletePersonalizationBenefitBinding.bind right away, so the
      // nested binding is built before the next lookup runs.
      CompletePersonalizationBenefitBinding binding_benefit1 = CompletePersonalizationBenefitBinding.bind(benefit1);

      id = R.id.benefit2;
      View benefit2 = ViewBindings.findChildViewById(rootView, id);
      if (benefit2 == null) {
        break missingId;
      }
      CompletePersonalizationBenefitBinding binding_benefit2 = CompletePersonalizationBenefitBinding.bind(benefit2);

      id = R.id.benefit3;
      View benefit3 = ViewBindings.findChildViewById(rootView, id);
      if (benefit3 == null) {
        break missingId;
      }
      CompletePersonalizationBenefitBinding binding_benefit3 = CompletePersonalizationBenefitBinding.bind(benefit3);

      id = R.id.benefits;
      LinearLayout benefits = ViewBindings.findChildViewById(rootView, id);
      if (benefits == null) {
        break missingId;
      }

      id = R.id.completeImage;
      ImageView completeImage = ViewBindings.findChildViewById(rootView, id);
      if (completeImage == null) {
        break missingId;
      }

      id = R.id.completePersContainer;
      RelativeLayout completePersContainer = ViewBindings.findChildViewById(rootView, id);
      if (completePersContainer == null) {
        break missingId;
      }

      id = R.id.completeTitle;
      TextView completeTitle = ViewBindings.findChildViewById(rootView, id);
      if (completeTitle == null) {
        break missingId;
      }

      id = R.id.goToDapBtn;
      RelativeLayout goToDapBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToDapBtn == null) {
        break missingId;
      }

      id = R.id.goToIABtn;
      RelativeLayout goToIABtn = ViewBindings.findChildViewById(rootView, id);
      if (goToIABtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The typed assignment casts the found view, so a view under this id of another class throws
      // ClassCastException rather than being reported missing.
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.separator;
      // Typed only as View, so a view of any class under this id is accepted without a cast
      // failure.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.straightDescription;
      TextView straightDescription = ViewBindings.findChildViewById(rootView, id);
      if (straightDescription == null) {
        break missingId;
      }

      id = R.id.straightImage;
      ImageView straightImage = ViewBindings.findChildViewById(rootView, id);
      if (straightImage == null) {
        break missingId;
      }

      id = R.id.straightTitle;
      TextView straightTitle = ViewBindings.findChildViewById(rootView, id);
      if (straightTitle == null) {
        break missingId;
      }

      id = R.id.straightToActivitiesContainer;
      RelativeLayout straightToActivitiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (straightToActivitiesContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a wrong root type throws
      // ClassCastException only when every child has been found.
      return new ChoosePersonalizationFragmentBinding((ConstraintLayout) rootView,
          binding_benefit1, binding_benefit2, binding_benefit3, benefits, completeImage,
          completePersContainer, completeTitle, goToDapBtn, goToIABtn, progressBar, separator,
          straightDescription, straightImage, straightTitle, straightToActivitiesContainer, title);
    }
    // Only a break reaches here; getResourceName maps the stored id to its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
