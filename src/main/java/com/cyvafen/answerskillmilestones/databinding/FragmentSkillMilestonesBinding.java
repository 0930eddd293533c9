/*
 * Binds the skill milestones screen layout to typed fields, including two nested bindings for
 * included layouts: a coming-soon view and a save button with loader. inflate() always inflates
 * without attaching, adds the root to the parent by hand when asked, and then defers to bind().
 * bind() checks each required child in a fixed order and stops at the first absent one, throwing a
 * NullPointerException with that view's resource name. Each included view it finds is then passed
 * to its own binding's bind(), which can fail for views missing inside that include.
 */
package com.cyvafen.answerskillmilestones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.answerskillmilestones.R;
import com.cyvafen.utilitiesandroid.databinding.ViewComingSoonBinding;

public final class FragmentSkillMilestonesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView btnSkillMastered;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView help;

  @NonNull
  public final Group mainContent;

  @NonNull
  public final RecyclerView milestoneRecycler;

  @NonNull
  public final ViewComingSoonBinding milestonesSkillsComingSoon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final CompButtonLoaderBinding saveBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView skillName;

  @NonNull
  public final TextView title;

  private FragmentSkillMilestonesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtn, @NonNull TextView btnSkillMastered,
      @NonNull FrameLayout header, @NonNull ImageView help, @NonNull Group mainContent,
      @NonNull RecyclerView milestoneRecycler,
      @NonNull ViewComingSoonBinding milestonesSkillsComingSoon, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout relativeLayout, @NonNull CompButtonLoaderBinding saveBtn,
      @NonNull NestedScrollView scrollView, @NonNull TextView skillName, @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnSkillMastered = btnSkillMastered;
    this.header = header;
    this.help = help;
    this.mainContent = mainContent;
    this.milestoneRecycler = milestoneRecycler;
    this.milestonesSkillsComingSoon = milestonesSkillsComingSoon;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
    this.saveBtn = saveBtn;
    this.scrollView = scrollView;
    this.skillName = skillName;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkillMilestonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate() return the new layout root rather than the parent, and bind()
    // needs that root. The optional attach happens afterward.
    View root = inflater.inflate(R.layout.fragment_skill_milestones, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, but a call with attachToParent true needs a non-null parent or
      // this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkillMilestonesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btnSkillMastered;
      TextView btnSkillMastered = ViewBindings.findChildViewById(rootView, id);
      if (btnSkillMastered == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.help;
      ImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.mainContent;
      Group mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.milestoneRecycler;
      RecyclerView milestoneRecycler = ViewBindings.findChildViewById(rootView, id);
      if (milestoneRecycler == null) {
        break missingId;
      }

      id = R.id.milestonesSkillsComingSoon;
      // The include is fetched as a plain View because its concrete root type belongs to the
      // nested binding, which does its own lookups next.
      View milestonesSkillsComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (milestonesSkillsComingSoon == null) {
        break missingId;
      }
      // If a view inside the coming-soon include is missing, the exception comes from
      // ViewComingSoonBinding.bind and names that inner id, not milestonesSkillsComingSoon.
      ViewComingSoonBinding binding_milestonesSkillsComingSoon = ViewComingSoonBinding.bind(milestonesSkillsComingSoon);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // relativeLayout is the root cast rather than a lookup, so it is the same object that
      // getRoot() returns. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.saveBtn;
      View saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }
      // The saveBtn include must itself be a FrameLayout holding btnActionDefault and
      // pgActionDefault. Otherwise CompButtonLoaderBinding.bind throws at this point, after all
      // earlier lookups have passed.
      CompButtonLoaderBinding binding_saveBtn = CompButtonLoaderBinding.bind(saveBtn);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.skillName;
      TextView skillName = ViewBindings.findChildViewById(rootView, id);
      if (skillName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All twelve lookups and both nested binds have succeeded at this point, so every @NonNull
      // field receives a real view. The arguments must follow the constructor's parameter order.
      return new FragmentSkillMilestonesBinding((ConstraintLayout) rootView, backBtn,
          btnSkillMastered, header, help, mainContent, milestoneRecycler,
          binding_milestonesSkillsComingSoon, progressBar, relativeLayout, binding_saveBtn,
          scrollView, skillName, title);
    }
    // For example, if title is absent, every earlier check passed and id still holds R.id.title,
    // so the message names the title entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
