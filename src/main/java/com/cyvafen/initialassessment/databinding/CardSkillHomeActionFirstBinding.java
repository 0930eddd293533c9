/*
 * Binds a LinearLayout action row holding an included loader button, an arrow image and two text
 * views. It can either wrap an existing view or inflate its own layout first. inflate always
 * inflates without attaching, adds the root to the parent itself when asked, and then runs bind.
 * bind looks up every child by id and throws NullPointerException naming the first one it cannot
 * find.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.initialassessment.R;

public final class CardSkillHomeActionFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CompButtonLoaderBinding buttonContent;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final TextView tvCalculateResult;

  @NonNull
  public final TextView tvReviewFull;

  private CardSkillHomeActionFirstBinding(@NonNull LinearLayout rootView,
      @NonNull CompButtonLoaderBinding buttonContent, @NonNull ImageView ivArrowDown,
      @NonNull TextView tvCalculateResult, @NonNull TextView tvReviewFull) {
    this.rootView = rootView;
    this.buttonContent = buttonContent;
    this.ivArrowDown = ivArrowDown;
    this.tvCalculateResult = tvCalculateResult;
    this.tvReviewFull = tvReviewFull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSkillHomeActionFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // without adding the view. The attach is done by hand just below.
    View root = inflater.inflate(R.layout.card_skill_home_action_first, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSkillHomeActionFirstBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The last assigned id identifies the failed lookup. For example, if buttonContent and
    // ivArrowDown are found but tvCalculateResult is absent, the message names tvCalculateResult.
    missingId: {
      id = R.id.buttonContent;
      View buttonContent = ViewBindings.findChildViewById(rootView, id);
      if (buttonContent == null) {
        break missingId;
      }
      CompButtonLoaderBinding binding_buttonContent = CompButtonLoaderBinding.bind(buttonContent);

      id = R.id.ivArrowDown;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.tvCalculateResult;
      TextView tvCalculateResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateResult == null) {
        break missingId;
      }

      id = R.id.tvReviewFull;
      TextView tvReviewFull = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewFull == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // root that is not a LinearLayout raises ClassCastException.
      return new CardSkillHomeActionFirstBinding((LinearLayout) rootView, binding_buttonContent,
          ivArrowDown, tvCalculateResult, tvReviewFull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
