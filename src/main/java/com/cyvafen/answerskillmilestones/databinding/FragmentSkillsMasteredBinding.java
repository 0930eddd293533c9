/*
 * Binds the skills-mastered screen layout to typed fields, including a nested button-with-loader
 * binding for the action button. inflate() inflates the layout without attaching it, optionally
 * adds it to the parent, and returns bind() of the new root. bind() walks the required children in
 * a fixed order, binds the action-button include as soon as it is found, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.cyvafen.answerskillmilestones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.answerskillmilestones.R;

public final class FragmentSkillsMasteredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CompButtonLoaderBinding actionButton;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Group content;

  @NonNull
  public final TextView goBackBtn;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentSkillsMasteredBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompButtonLoaderBinding actionButton, @NonNull TextView caption,
      @NonNull ConstraintLayout container, @NonNull Group content, @NonNull TextView goBackBtn,
      @NonNull LinearLayout header, @NonNull ImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.caption = caption;
    this.container = container;
    this.content = content;
    this.goBackBtn = goBackBtn;
    this.header = header;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkillsMasteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root, which bind() expects. Attaching, when
    // requested, is done separately below.
    View root = inflater.inflate(R.layout.fragment_skills_mastered, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must be non-null despite @Nullable, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkillsMasteredBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionButton;
      // actionButton is checked first, so a layout that lacks it fails with its id before any
      // other lookup runs.
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // The include must be a FrameLayout containing btnActionDefault and pgActionDefault. A
      // missing inner view makes CompButtonLoaderBinding.bind throw here, naming that inner id.
      CompButtonLoaderBinding binding_actionButton = CompButtonLoaderBinding.bind(actionButton);

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // container is the root cast, not a child lookup. It cannot trigger the missing-id path and
      // is the same view that getRoot() returns.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content;
      Group content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.goBackBtn;
      TextView goBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBackBtn == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as container, so both fields point at one
      // ConstraintLayout.
      return new FragmentSkillsMasteredBinding((ConstraintLayout) rootView,
          binding_actionButton, caption, container, content, goBackBtn, header, imageView,
          progressBar, recyclerView, subtitle, title);
    }
    // Only a break reaches this line. For example, if recyclerView is absent, id still equals
    // R.id.recyclerView when the name is resolved for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
