/*
 * Binds the views of the fragment_skill_healt_interest layout, whose root is a RelativeLayout, to
 * final public fields. inflate builds the tree and calls bind. bind looks up ten children by ID in
 * a fixed order, wraps the compButtonLoader include in CompButtonLoaderBinding, and only then
 * calls the private constructor. If any child is absent, bind throws instead of returning a
 * partial binding, so every field of a constructed instance refers to a found view. The object
 * keeps no other state, and its references stay fixed for its whole life.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.initialassessment.R;

public final class FragmentSkillHealtInterestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Stored as the include's binding, so its inner views are reached through this object rather
   * than by new lookups.
   */
  @NonNull
  public final CompButtonLoaderBinding compButtonLoader;

  @NonNull
  public final LinearLayout containerBottomBtn;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final GridView healthInterestGrid;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as a TextView, not a Button, so code that needs Button members cannot use this field
   * without a cast.
   */
  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView selectInterestsText;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView63;

  private FragmentSkillHealtInterestBinding(@NonNull RelativeLayout rootView,
      @NonNull CompButtonLoaderBinding compButtonLoader,
      @NonNull LinearLayout containerBottomBtn, @NonNull LinearLayout headerContainer,
      @NonNull GridView healthInterestGrid, @NonNull ImageView imageView15,
      @NonNull ProgressBar progressBar, @NonNull TextView saveButton,
      @NonNull TextView selectInterestsText, @NonNull TextView textView62,
      @NonNull TextView textView63) {
    this.rootView = rootView;
    this.compButtonLoader = compButtonLoader;
    this.containerBottomBtn = containerBottomBtn;
    this.headerContainer = headerContainer;
    this.healthInterestGrid = healthInterestGrid;
    this.imageView15 = imageView15;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.selectInterestsText = selectInterestsText;
    this.textView62 = textView62;
    this.textView63 = textView63;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkillHealtInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get the parent's layout parameters.
    // A true attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_skill_healt_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkillHealtInterestBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id first. Any break out of this block therefore leaves id
    // equal to the view that was not found, which the code after the block turns into a message.
    missingId: {
      id = R.id.compButtonLoader;
      View compButtonLoader = ViewBindings.findChildViewById(rootView, id);
      if (compButtonLoader == null) {
        break missingId;
      }
      // The include is wrapped before the remaining lookups. Any exception from
      // CompButtonLoaderBinding.bind therefore surfaces before the later IDs are checked.
      CompButtonLoaderBinding binding_compButtonLoader = CompButtonLoaderBinding.bind(compButtonLoader);

      id = R.id.containerBottomBtn;
      LinearLayout containerBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomBtn == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.healthInterestGrid;
      GridView healthInterestGrid = ViewBindings.findChildViewById(rootView, id);
      if (healthInterestGrid == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.selectInterestsText;
      TextView selectInterestsText = ViewBindings.findChildViewById(rootView, id);
      if (selectInterestsText == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.textView63;
      TextView textView63 = ViewBindings.findChildViewById(rootView, id);
      if (textView63 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new FragmentSkillHealtInterestBinding((RelativeLayout) rootView,
          binding_compButtonLoader, containerBottomBtn, headerContainer, healthInterestGrid,
          imageView15, progressBar, saveButton, selectInterestsText, textView62, textView63);
    }
    // For example, if only textView62 is missing, the eight earlier checks pass and the break
    // happens with id equal to R.id.textView62. getResourceName then gives that ID's full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
