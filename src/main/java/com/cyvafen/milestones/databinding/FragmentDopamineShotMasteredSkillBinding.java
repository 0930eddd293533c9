/*
 * Ties the fragment_dopamine_shot_mastered_skill layout to typed fields: title, subtitle and count
 * text views and a continue button, under a LinearLayout root. inflate creates the view tree and
 * calls bind on it. bind resolves the four ids in that fixed order and builds the binding only
 * when every one is found. Otherwise it throws with the name of the first id it could not find.
 * With a private constructor, inflate and bind are the only ways to obtain an instance.
 */
package com.cyvafen.milestones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.milestones.R;

/**
 * Binding for fragment_dopamine_shot_mastered_skill: a LinearLayout root with the views its fragment reads.
 */
public final class FragmentDopamineShotMasteredSkillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView count;

  @NonNull
  public final Button continueButton;

  private FragmentDopamineShotMasteredSkillBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView count, @NonNull Button continueButton) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.count = count;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDopamineShotMasteredSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. A true attachToParent
    // then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dopamine_shot_mastered_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDopamineShotMasteredSkillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.title;
      // A null lookup ends the block early, and id keeps the value of the view that was missing.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.count;
      // Lookups stop at the first failure; a layout missing count and continueButton is reported
      // for count only.
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException.
      return new FragmentDopamineShotMasteredSkillBinding((LinearLayout) rootView, title, subtitle, count, continueButton);
    }
    // Only reached after a break, when id names the missing view. getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
