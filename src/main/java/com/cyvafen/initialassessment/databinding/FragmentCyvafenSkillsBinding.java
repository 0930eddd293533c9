/*
 * Wraps the fragment_cyvafen_skills view tree in one object whose public final fields point
 * straight at its required children. A caller either uses inflate, which builds the tree and hands
 * it to bind, or calls bind on a tree it already holds. bind resolves every child before the
 * private constructor runs, so an instance never exists with a null field.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.initialassessment.R;

/**
 * Binds R.layout.fragment_cyvafen_skills with a ConstraintLayout root. actionBtn is a
 * CompButtonLoaderBinding, so its inner views are reached through it rather than through this
 * class.
 */
public final class FragmentCyvafenSkillsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CompButtonLoaderBinding actionBtn;

  @NonNull
  public final ImageView babyImage;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView title;

  private FragmentCyvafenSkillsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompButtonLoaderBinding actionBtn, @NonNull ImageView babyImage,
      @NonNull TextView content, @NonNull TextView footer, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.babyImage = babyImage;
    this.content = content;
    this.footer = footer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCyvafenSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching; with true it would return the parent rather than the new root, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_cyvafen_skills, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCyvafenSkillsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.actionBtn;
      View actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }
      // The include's root is wrapped before the later lookups run, so this nested bind still
      // happens when a later view is absent and the method goes on to throw.
      CompButtonLoaderBinding binding_actionBtn = CompButtonLoaderBinding.bind(actionBtn);

      id = R.id.babyImage;
      ImageView babyImage = ViewBindings.findChildViewById(rootView, id);
      if (babyImage == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentCyvafenSkillsBinding((ConstraintLayout) rootView, binding_actionBtn,
          babyImage, content, footer, title);
    }
    // Reached only by a break, with id still set to the lookup that failed; if footer is absent,
    // for example, getResourceName yields its package:id/footer form and that text ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
