/*
 * Gives typed access to an icon and text pair under a LinearLayout root. bind finds both children
 * by id and returns a binding only when both exist; otherwise it throws NullPointerException with
 * the resource name of the missing one.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.initialassessment.R;

public final class CompletePersonalizationBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView benefitIcon;

  @NonNull
  public final TextView benefitText;

  private CompletePersonalizationBenefitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView benefitIcon, @NonNull TextView benefitText) {
    this.rootView = rootView;
    this.benefitIcon = benefitIcon;
    this.benefitText = benefitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletePersonalizationBenefitBinding bind(@NonNull View rootView) {
    int id;
    // The icon is looked up first, so when both views are absent only benefitIcon is named in the
    // message.
    missingId: {
      id = R.id.benefitIcon;
      ImageView benefitIcon = ViewBindings.findChildViewById(rootView, id);
      if (benefitIcon == null) {
        break missingId;
      }

      id = R.id.benefitText;
      TextView benefitText = ViewBindings.findChildViewById(rootView, id);
      if (benefitText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here after both lookups succeed.
      return new CompletePersonalizationBenefitBinding((LinearLayout) rootView, benefitIcon,
          benefitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
