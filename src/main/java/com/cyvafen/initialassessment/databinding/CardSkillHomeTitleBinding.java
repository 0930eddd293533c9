/*
 * Binds a LinearLayout header holding three text views, either around an existing view or after
 * inflating card_skill_home_title. inflate inflates without attaching, adds the root to the parent
 * by hand when attachToParent is true, and hands the root to bind. bind checks the three ids in
 * order and throws NullPointerException naming the first one that is absent.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.initialassessment.R;

public final class CardSkillHomeTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAssessmentDesc;

  @NonNull
  public final TextView tvInitialAssessment;

  @NonNull
  public final TextView tvSkip;

  private CardSkillHomeTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAssessmentDesc, @NonNull TextView tvInitialAssessment,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.tvAssessmentDesc = tvAssessmentDesc;
    this.tvInitialAssessment = tvInitialAssessment;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSkillHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. A null parent is allowed unless attachToParent is
    // true, in which case the addView below throws.
    View root = inflater.inflate(R.layout.card_skill_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSkillHomeTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order tvAssessmentDesc, tvInitialAssessment, tvSkip. If only the second
    // is missing, id still holds its value at the break and the message names it.
    missingId: {
      id = R.id.tvAssessmentDesc;
      TextView tvAssessmentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessmentDesc == null) {
        break missingId;
      }

      id = R.id.tvInitialAssessment;
      TextView tvInitialAssessment = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialAssessment == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only after all three lookups succeed.
      return new CardSkillHomeTitleBinding((LinearLayout) rootView, tvAssessmentDesc,
          tvInitialAssessment, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
