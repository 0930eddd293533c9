/*
 * Binds the fragment_survey_open layout: a RelativeLayout root with a send button, an EditText, a
 * LinearLayout, a dismiss text and a title. Like the other survey bindings, it offers inflate for
 * new layouts and bind for views that already exist. bind succeeds only when every listed id
 * resolves.
 */
package com.cyvafen.appkinedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.appkinedu.R;

public final class FragmentSurveyOpenBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Holds a CompButtonLoaderBinding over the btnSend view instead of the raw view, which gives
   * access to that button's inner views.
   */
  public final CompButtonLoaderBinding btnSend;

  public final EditText editTextOpenSurvey;

  public final LinearLayout linearLayout9;

  public final TextView tvDismiss;

  public final TextView tvTitleOpen;

  private FragmentSurveyOpenBinding(RelativeLayout rootView,
      CompButtonLoaderBinding btnSend, EditText editTextOpenSurvey,
      LinearLayout linearLayout9, TextView tvDismiss,
      TextView tvTitleOpen) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.editTextOpenSurvey = editTextOpenSurvey;
    this.linearLayout9 = linearLayout9;
    this.tvDismiss = tvDismiss;
    this.tvTitleOpen = tvTitleOpen;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentSurveyOpenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, parent.addView throws. With false, the root
    // comes back detached for the caller to add.
    View root = inflater.inflate(R.layout.fragment_survey_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSurveyOpenBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnSend;
      View btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }
      // Wrapping happens as soon as btnSend is found, so a failure inside
      // CompButtonLoaderBinding.bind surfaces before editTextOpenSurvey and the later ids are
      // checked.
      CompButtonLoaderBinding binding_btnSend = CompButtonLoaderBinding.bind(btnSend);

      id = R.id.editTextOpenSurvey;
      EditText editTextOpenSurvey = ViewBindings.findChildViewById(rootView, id);
      if (editTextOpenSurvey == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.tvDismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tvTitleOpen;
      TextView tvTitleOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOpen == null) {
        break missingId;
      }

      // This cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSurveyOpenBinding((RelativeLayout) rootView, binding_btnSend,
          editTextOpenSurvey, linearLayout9, tvDismiss, tvTitleOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
