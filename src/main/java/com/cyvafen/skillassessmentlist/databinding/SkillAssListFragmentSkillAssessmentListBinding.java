/*
 * View binding for the skill assessment list screen, whose layout root is a NestedScrollView. The
 * inflate method creates the layout and hands it to bind, which finds fifteen child views by id,
 * passes the saveLayout include to SkillAssListCompButtonLoaderBinding.bind, and keeps everything
 * in final public fields. The first missing id stops the lookup and is reported by name in a
 * NullPointerException, so bind either returns a binding with every field set or returns nothing.
 */
package com.cyvafen.skillassessmentlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.blogc.android.views.ExpandableTextView;

import com.cyvafen.skillassessmentlist.R;

public final class SkillAssListFragmentSkillAssessmentListBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final ImageView arrowIcon;

  public final TextView arrowText;

  public final LinearLayout btnShowMoreLess;

  public final TextView btnSkillMastered;

  public final LinearLayout header;

  public final ImageView help;

  public final TextView laterBtn;

  public final ProgressBar laterProgressBar;

  public final RecyclerView milestoneRecycler;

  public final TextView progress;

  public final ProgressBar progressBar;

  /**
   * Holds a nested binding, not a plain view, so the included button's children are reached
   * through the fields of saveLayout.
   */
  public final SkillAssListCompButtonLoaderBinding saveLayout;

  /**
   * This is the same object as the root view; bind fills it by casting rootView, not by looking up
   * an id.
   */
  public final NestedScrollView scrollView;

  public final TextView skill;

  public final ExpandableTextView skillDescription;

  public final TextView title;

  private SkillAssListFragmentSkillAssessmentListBinding(NestedScrollView rootView,
      ImageView arrowIcon, TextView arrowText,
      LinearLayout btnShowMoreLess, TextView btnSkillMastered,
      LinearLayout header, ImageView help, TextView laterBtn,
      ProgressBar laterProgressBar, RecyclerView milestoneRecycler,
      TextView progress, ProgressBar progressBar,
      SkillAssListCompButtonLoaderBinding saveLayout, NestedScrollView scrollView,
      TextView skill, ExpandableTextView skillDescription,
      TextView title) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.arrowText = arrowText;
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
    this.scrollView = scrollView;
    this.skill = skill;
    this.skillDescription = skillDescription;
    this.title = title;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static SkillAssListFragmentSkillAssessmentListBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from attaching the view, so it is attached only once, by addView
    // below; a non-null parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.skill_ass_list_fragment_skill_assessment_list, parent, false);
    // If the flag is true and parent is null, this line fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SkillAssListFragmentSkillAssessmentListBinding bind(View rootView) {
    int id;
    // Labeled block: any break skips the constructor call and drops to the error path, with id
    // still holding the view that was not found. Lookups run in the order written, so if both help
    // and title are absent, the message names help.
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
      // The include is looked up as a plain View, and the nested bind then checks its children. A
      // missing child such as btnText makes the nested bind throw with its own id, and this code
      // never reaches a break for it.
      View saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }
      SkillAssListCompButtonLoaderBinding binding_saveLayout = SkillAssListCompButtonLoaderBinding.bind(saveLayout);

      // The root is reused without a lookup; a root that is not a NestedScrollView throws
      // ClassCastException here, before skill, skillDescription and title are checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.skill;
      TextView skill = ViewBindings.findChildViewById(rootView, id);
      if (skill == null) {
        break missingId;
      }

      id = R.id.skillDescription;
      ExpandableTextView skillDescription = ViewBindings.findChildViewById(rootView, id);
      if (skillDescription == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as scrollView, so getRoot and scrollView refer
      // to the same view.
      return new SkillAssListFragmentSkillAssessmentListBinding((NestedScrollView) rootView,
          arrowIcon, arrowText, btnShowMoreLess, btnSkillMastered, header, help, laterBtn,
          laterProgressBar, milestoneRecycler, progress, progressBar, binding_saveLayout, scrollView,
          skill, skillDescription, title);
    }
    // getResourceName turns the numeric id into its resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
