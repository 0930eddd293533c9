/*
 * Binds the views of the fragment_skills_mastered_ia layout, whose root is a FrameLayout. inflate
 * builds the tree and calls bind. bind finds each required child by ID, wraps the componentButton
 * include in CompButtonLoaderBinding, and takes container to be the root itself rather than a
 * descendant. A missing child makes bind throw a NullPointerException naming that ID, so a
 * returned binding always has every field set. Fields are final, so a new binding is needed for
 * each new view tree.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.initialassessment.R;

public final class FragmentSkillsMasteredIaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final CompButtonLoaderBinding componentButton;

  /**
   * This field holds the root view itself, the same object that getRoot returns, not a separate
   * child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView goBackBtn;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentSkillsMasteredIaBinding(@NonNull FrameLayout rootView, @NonNull TextView caption,
      @NonNull CompButtonLoaderBinding componentButton, @NonNull FrameLayout container,
      @NonNull LinearLayout content, @NonNull TextView goBackBtn, @NonNull LinearLayout header,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.caption = caption;
    this.componentButton = componentButton;
    this.container = container;
    this.content = content;
    this.goBackBtn = goBackBtn;
    this.header = header;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkillsMasteredIaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    // Passing parent during inflation only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_skills_mastered_ia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkillsMasteredIaBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching. A break therefore leaves id pointing at the
    // first missing view in this order.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.componentButton;
      View componentButton = ViewBindings.findChildViewById(rootView, id);
      if (componentButton == null) {
        break missingId;
      }
      // The include is stored as its binding so its inner views are reachable through
      // componentButton without further lookups.
      CompButtonLoaderBinding binding_componentButton = CompButtonLoaderBinding.bind(componentButton);

      // No lookup is done for container: the root is cast directly. A root that is not a
      // FrameLayout fails here with ClassCastException before the later IDs are checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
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

      // rootView is cast again here for the private root field, so getRoot and container end up as
      // the same object.
      return new FragmentSkillsMasteredIaBinding((FrameLayout) rootView, caption,
          binding_componentButton, container, content, goBackBtn, header, progressBar, recyclerView,
          subtitle, title);
    }
    // For example, if header is missing but content and goBackBtn were found, the break happens
    // with id equal to R.id.header. The message then carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
