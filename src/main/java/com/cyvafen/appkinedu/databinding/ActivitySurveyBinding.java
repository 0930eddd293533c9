/*
 * Wraps the activity_survey layout in typed fields. inflate creates the view tree, and bind then
 * finds each required child by id, throwing as soon as one is absent. The root must be a
 * RelativeLayout and is exposed both through getRoot() and as surveyContent.
 */
package com.cyvafen.appkinedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.appkinedu.R;
import com.cyvafen.utilitiesandroid.ui.CustomViewPager;

public final class ActivitySurveyBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout bulletContainer;

  public final LinearLayout linearLayout8;

  /**
   * This is the same object as rootView, because bind assigns the root itself instead of looking
   * up a child.
   */
  public final RelativeLayout surveyContent;

  public final TextView textView50;

  public final CustomViewPager viewPagerSurvey;

  private ActivitySurveyBinding(RelativeLayout rootView,
      LinearLayout bulletContainer, LinearLayout linearLayout8,
      RelativeLayout surveyContent, TextView textView50,
      CustomViewPager viewPagerSurvey) {
    this.rootView = rootView;
    this.bulletContainer = bulletContainer;
    this.linearLayout8 = linearLayout8;
    this.surveyContent = surveyContent;
    this.textView50 = textView50;
    this.viewPagerSurvey = viewPagerSurvey;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout attributes have no parent to resolve against, and the
   * view is returned detached.
   */
  public static ActivitySurveyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySurveyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching follows the flag below. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySurveyBinding bind(View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id naming the first
    // missing view, and the message below reports that resource name.
    missingId: {
      id = R.id.bulletContainer;
      LinearLayout bulletContainer = ViewBindings.findChildViewById(rootView, id);
      if (bulletContainer == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout surveyContent = (RelativeLayout) rootView;

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.viewPagerSurvey;
      CustomViewPager viewPagerSurvey = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSurvey == null) {
        break missingId;
      }

      return new ActivitySurveyBinding((RelativeLayout) rootView, bulletContainer, linearLayout8,
          surveyContent, textView50, viewPagerSurvey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
