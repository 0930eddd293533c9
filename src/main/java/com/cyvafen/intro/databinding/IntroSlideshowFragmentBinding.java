/*
 * Gives typed access to the intro slideshow layout: a pager with a page indicator, previous, next
 * and get-started buttons, a logo, a title and a subtitle. inflate creates the view tree and
 * passes it to bind, which resolves every required id in a fixed order and stops at the first one
 * absent, throwing with that view's resource name.
 */
package com.cyvafen.intro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.intro.R;
import com.rd.PageIndicatorView;

public final class IntroSlideshowFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton getStarted;

  public final ImageView cyvafenLogo;

  public final MaterialButton next;

  public final PageIndicatorView pageIndicatorView;

  public final ViewPager2 pager;

  public final MaterialButton previous;

  /**
   * Same object as rootView, because bind casts the root view once and passes it for both.
   */
  public final ConstraintLayout root;

  public final TextView subtitle;

  public final TextView title;

  private IntroSlideshowFragmentBinding(ConstraintLayout rootView,
      Guideline centerHorizontalGuideline, MaterialButton getStarted,
      ImageView cyvafenLogo, MaterialButton next,
      PageIndicatorView pageIndicatorView, ViewPager2 pager,
      MaterialButton previous, ConstraintLayout root, TextView subtitle,
      TextView title) {
    this.rootView = rootView;
    this.getStarted = getStarted;
    this.cyvafenLogo = cyvafenLogo;
    this.next = next;
    this.pageIndicatorView = pageIndicatorView;
    this.pager = pager;
    this.previous = previous;
    this.root = root;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static IntroSlideshowFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root instead of parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.intro_slideshow_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since it is cast without a check. Each lookup writes its
   * id to id before searching, so when a break leaves the block, id still holds the id that
   * failed; for example, if next is missing, id equals R.id.next and the message names it.
   */
  public static IntroSlideshowFragmentBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.centerHorizontalGuideline;
      Guideline centerHorizontalGuideline = (Guideline) rootView.findViewById(id);
      if (centerHorizontalGuideline == null) {
        break missingId;
      }
      id = R.id.getStarted;
      MaterialButton getStarted = (MaterialButton) rootView.findViewById(id);
      if (getStarted == null) {
        break missingId;
      }
      id = R.id.cyvafenLogo;
      ImageView cyvafenLogo = (ImageView) rootView.findViewById(id);
      if (cyvafenLogo == null) {
        break missingId;
      }
      id = R.id.next;
      MaterialButton next = (MaterialButton) rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }
      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = (PageIndicatorView) rootView.findViewById(id);
      if (pageIndicatorView == null) {
        break missingId;
      }
      id = R.id.pager;
      ViewPager2 pager = (ViewPager2) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }
      id = R.id.previous;
      MaterialButton previous = (MaterialButton) rootView.findViewById(id);
      if (previous == null) {
        break missingId;
      }
      // The root comes from rootView itself, not from an id lookup, so it needs no presence check.
      ConstraintLayout root = (ConstraintLayout) rootView;
      id = R.id.subtitle;
      TextView subtitle = (TextView) rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      return new IntroSlideshowFragmentBinding(root,
          centerHorizontalGuideline, getStarted, cyvafenLogo, next, pageIndicatorView, pager,
          previous, root, subtitle, title);
    }
    // Reached only through a break; converts the failing id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
