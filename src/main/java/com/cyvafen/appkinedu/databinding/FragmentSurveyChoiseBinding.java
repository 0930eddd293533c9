/*
 * Gives typed access to the fragment_survey_choise layout. The RelativeLayout root holds a submit
 * button, a question RecyclerView, a LinearLayout, and dismiss, title and subtitle texts. inflate
 * builds the layout under an optional parent, and bind resolves every required id, so after a
 * successful bind every field is non-null. The submit button is stored as a nested
 * CompButtonLoaderBinding, not as a raw view.
 */
package com.cyvafen.appkinedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.appkinedu.R;

public final class FragmentSurveyChoiseBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * This nested binding is built from the btnSubmit view, so that button's own child views are
   * reachable through this field.
   */
  public final CompButtonLoaderBinding btnSubmit;

  public final LinearLayout linearLayout9;

  public final RecyclerView recyclerQuestion;

  public final TextView tvDismiss;

  public final TextView tvSubTitleChoise;

  public final TextView tvTitleChoise;

  private FragmentSurveyChoiseBinding(RelativeLayout rootView,
      CompButtonLoaderBinding btnSubmit, LinearLayout linearLayout9,
      RecyclerView recyclerQuestion, TextView tvDismiss,
      TextView tvSubTitleChoise, TextView tvTitleChoise) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.linearLayout9 = linearLayout9;
    this.recyclerQuestion = recyclerQuestion;
    this.tvDismiss = tvDismiss;
    this.tvSubTitleChoise = tvSubTitleChoise;
    this.tvTitleChoise = tvTitleChoise;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentSurveyChoiseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_survey_choise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSurveyChoiseBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // Fetched as a plain View and handed to CompButtonLoaderBinding.bind, whose own checks run
      // before any later id in this method is searched.
      View btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      CompButtonLoaderBinding binding_btnSubmit = CompButtonLoaderBinding.bind(btnSubmit);

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.recyclerQuestion;
      RecyclerView recyclerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (recyclerQuestion == null) {
        break missingId;
      }

      id = R.id.tvDismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tvSubTitleChoise;
      TextView tvSubTitleChoise = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleChoise == null) {
        break missingId;
      }

      id = R.id.tvTitleChoise;
      TextView tvTitleChoise = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChoise == null) {
        break missingId;
      }

      return new FragmentSurveyChoiseBinding((RelativeLayout) rootView, binding_btnSubmit,
          linearLayout9, recyclerQuestion, tvDismiss, tvSubTitleChoise, tvTitleChoise);
    }
    // id still holds the last id tried, which is the first one found absent. Because ids are
    // checked in declaration order, a layout lacking several views reports only the earliest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
