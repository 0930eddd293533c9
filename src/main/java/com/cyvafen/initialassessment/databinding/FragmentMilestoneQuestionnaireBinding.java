/*
 * Gathers typed references to the sixteen required children of the
 * fragment_milestone_questionnaire layout under a NestedScrollView root, including a RecyclerView,
 * two ProgressBars, an ExpandableTextView from the at.blogc library and an included button layout
 * held as a CompButtonLoaderBinding. inflate builds the tree and forwards it to bind, and bind may
 * also be called on a tree built elsewhere. bind walks the children in a fixed order, returns from
 * inside its labeled block only when all sixteen are found, and otherwise falls through to one
 * exception naming the ID that failed.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.blogc.android.views.ExpandableTextView;

import com.cyvafen.initialassessment.R;

public final class FragmentMilestoneQuestionnaireBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a NestedScrollView, so callers get the scrolling container
   * without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView arrowText;

  @NonNull
  public final ImageButton backIaBtn;

  @NonNull
  public final LinearLayout btnShowMoreLess;

  @NonNull
  public final TextView btnSkillMastered;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView help;

  @NonNull
  public final TextView laterBtn;

  @NonNull
  public final ProgressBar laterProgressBar;

  @NonNull
  public final RecyclerView milestoneRecycler;

  @NonNull
  public final TextView progress;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the nested binding of the included button layout, not the include's root View.
   */
  @NonNull
  public final CompButtonLoaderBinding saveLayout;

  @NonNull
  public final TextView skill;

  @NonNull
  public final ExpandableTextView skillDescription;

  @NonNull
  public final TextView title;

  private FragmentMilestoneQuestionnaireBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowIcon, @NonNull TextView arrowText, @NonNull ImageButton backIaBtn,
      @NonNull LinearLayout btnShowMoreLess, @NonNull TextView btnSkillMastered,
      @NonNull LinearLayout header, @NonNull ImageView help, @NonNull TextView laterBtn,
      @NonNull ProgressBar laterProgressBar, @NonNull RecyclerView milestoneRecycler,
      @NonNull TextView progress, @NonNull ProgressBar progressBar,
      @NonNull CompButtonLoaderBinding saveLayout, @NonNull TextView skill,
      @NonNull ExpandableTextView skillDescription, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.arrowText = arrowText;
    this.backIaBtn = backIaBtn;
    this.btnShowMoreLess = btnShowMoreLess;
    this.btnSkillMastered = btnSkillMastered;
    this.header = header;
    this.help = help;
    this.laterBtn = laterBtn;
    this.laterProgressBar = laterProgressBar;
    this.milestoneRecycler = milestoneRecycler;
    this.progress = progress;
    this.progressBar = progressBar;
    this.saveLayout = saveLayout;
    this.skill = skill;
    this.skillDescription = skillDescription;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMilestoneQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the NestedScrollView root that bind expects; with
    // true it would return parent instead.
    View root = inflater.inflate(R.layout.fragment_milestone_questionnaire, parent, false);
    // When true, parent must be non-null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMilestoneQuestionnaireBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // Sixteen lookups follow in declaration order; each sets id before searching so that a break
    // leaves id naming the view that failed.
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.arrowText;
      TextView arrowText = ViewBindings.findChildViewById(rootView, id);
      if (arrowText == null) {
        break missingId;
      }

      id = R.id.backIaBtn;
      ImageButton backIaBtn = ViewBindings.findChildViewById(rootView, id);
      if (backIaBtn == null) {
        break missingId;
      }

      id = R.id.btnShowMoreLess;
      LinearLayout btnShowMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMoreLess == null) {
        break missingId;
      }

      id = R.id.btnSkillMastered;
      TextView btnSkillMastered = ViewBindings.findChildViewById(rootView, id);
      if (btnSkillMastered == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.help;
      ImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.laterBtn;
      TextView laterBtn = ViewBindings.findChildViewById(rootView, id);
      if (laterBtn == null) {
        break missingId;
      }

      id = R.id.laterProgressBar;
      ProgressBar laterProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (laterProgressBar == null) {
        break missingId;
      }

      id = R.id.milestoneRecycler;
      RecyclerView milestoneRecycler = ViewBindings.findChildViewById(rootView, id);
      if (milestoneRecycler == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveLayout;
      // Only the include's root is needed, so the lookup is kept as a plain View and handed to
      // CompButtonLoaderBinding.bind.
      View saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }
      // This nested bind runs before skill, skillDescription and title are checked, so it happens
      // even when one of those turns out absent.
      CompButtonLoaderBinding binding_saveLayout = CompButtonLoaderBinding.bind(saveLayout);

      id = R.id.skill;
      TextView skill = ViewBindings.findChildViewById(rootView, id);
      if (skill == null) {
        break missingId;
      }

      id = R.id.skillDescription;
      // findChildViewById infers its return type from this variable, so a view with this ID but of
      // another class makes the assignment throw ClassCastException rather than yield null.
      ExpandableTextView skillDescription = ViewBindings.findChildViewById(rootView, id);
      if (skillDescription == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a NestedScrollView; the arguments
      // follow the constructor's parameter order exactly, which keeps each field paired with the
      // view of the same name.
      return new FragmentMilestoneQuestionnaireBinding((NestedScrollView) rootView, arrowIcon,
          arrowText, backIaBtn, btnShowMoreLess, btnSkillMastered, header, help, laterBtn,
          laterProgressBar, milestoneRecycler, progress, progressBar, binding_saveLayout, skill,
          skillDescription, title);
    }
    // With arrowIcon through help found but laterBtn absent, the break leaves id at R.id.laterBtn
    // and the message ends with that ID's id/laterBtn resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
