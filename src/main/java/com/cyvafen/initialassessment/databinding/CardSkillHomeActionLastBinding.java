/*
 * Binds a LinearLayout row with an included loader button and one result text view. inflate
 * creates a fresh layout and bind wraps an existing one. inflate builds the view unattached, adds
 * it to the parent only when asked, and delegates to bind. bind fails with a NullPointerException
 * naming the first child id it does not find.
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

public final class CardSkillHomeActionLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CompButtonLoaderBinding buttonContent;

  @NonNull
  public final TextView tvCalculateResult;

  private CardSkillHomeActionLastBinding(@NonNull LinearLayout rootView,
      @NonNull CompButtonLoaderBinding buttonContent, @NonNull TextView tvCalculateResult) {
    this.rootView = rootView;
    this.buttonContent = buttonContent;
    this.tvCalculateResult = tvCalculateResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSkillHomeActionLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens in the next step when
    // requested. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.card_skill_home_action_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSkillHomeActionLastBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id holds the id being searched at each break, so the message names whichever of the two
    // views was absent first.
    missingId: {
      id = R.id.buttonContent;
      View buttonContent = ViewBindings.findChildViewById(rootView, id);
      if (buttonContent == null) {
        break missingId;
      }
      CompButtonLoaderBinding binding_buttonContent = CompButtonLoaderBinding.bind(buttonContent);

      id = R.id.tvCalculateResult;
      TextView tvCalculateResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateResult == null) {
        break missingId;
      }

      // Casting the root last means a missing child is reported before a wrong root type.
      return new CardSkillHomeActionLastBinding((LinearLayout) rootView, binding_buttonContent,
          tvCalculateResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
