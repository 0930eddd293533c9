/*
 * View binding for one milestone card. The inflate method creates the card layout and passes it to
 * bind, which finds the button container, the button text, the subtitle and the title by id and
 * keeps them in final public fields. The root must be a CardView, and getRoot returns it. A
 * missing view stops bind with a NullPointerException that names the first absent id.
 */
package com.cyvafen.skillassessmentlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.skillassessmentlist.R;

public final class SkillAssListSkillMilestoneBinding implements ViewBinding {
  private final CardView rootView;

  public final RelativeLayout btnLayout;

  public final TextView btnText;

  public final TextView subtitle;

  public final TextView title;

  private SkillAssListSkillMilestoneBinding(CardView rootView,
      RelativeLayout btnLayout, TextView btnText, TextView subtitle,
      TextView title) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.btnText = btnText;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static SkillAssListSkillMilestoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters; attaching is left to addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.skill_ass_list_skill_milestone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SkillAssListSkillMilestoneBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnLayout;
      RelativeLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btnText;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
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

      // The CardView cast runs only after all four lookups succeed, so when the root has the wrong
      // type and a child is also missing, the missing id is reported first.
      return new SkillAssListSkillMilestoneBinding((CardView) rootView, btnLayout, btnText,
          subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
