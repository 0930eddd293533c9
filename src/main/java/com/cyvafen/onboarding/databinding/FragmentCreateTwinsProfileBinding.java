/*
 * Binds the twins profile screen: a ConstraintLayout with a name field, an input layout and an
 * option row for each of two babies, four included option layouts, a continue button and three
 * text views. inflate builds the view tree from fragment_create_twins_profile and hands it to
 * bind. bind looks up every required child by id, nests a BabyProfileOptionLayoutBinding for each
 * included option, and throws on the first child it cannot find. Callers then reach every view
 * through the public final fields, so the layout is searched only once per binding.
 */
package com.cyvafen.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.cyvafen.baseandroid.LoadingIndicatorButton;
import com.cyvafen.baseandroid.extensions.android.material.textfield.FixedTextInputEditText;
import com.cyvafen.onboarding.R;

public final class FragmentCreateTwinsProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FixedTextInputEditText baby1NameEditText;

  @NonNull
  public final TextInputLayout baby1NameInputLayout;

  @NonNull
  public final LinearLayout baby1Options;

  @NonNull
  public final FixedTextInputEditText baby2NameEditText;

  @NonNull
  public final TextInputLayout baby2NameInputLayout;

  @NonNull
  public final LinearLayout baby2Options;

  /**
   * boy1Option, boy2Option, girl1Option and girl2Option are nested bindings rather than views;
   * call getRoot() on one to reach its LinearLayout.
   */
  @NonNull
  public final BabyProfileOptionLayoutBinding boy1Option;

  @NonNull
  public final BabyProfileOptionLayoutBinding boy2Option;

  @NonNull
  public final LoadingIndicatorButton continueBtn;

  @NonNull
  public final BabyProfileOptionLayoutBinding girl1Option;

  @NonNull
  public final BabyProfileOptionLayoutBinding girl2Option;

  @NonNull
  public final TextView tellUsAboutBaby1;

  @NonNull
  public final TextView tellUsAboutBaby2;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way in, and every field is set to a view that was actually found.
   */
  private FragmentCreateTwinsProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FixedTextInputEditText baby1NameEditText,
      @NonNull TextInputLayout baby1NameInputLayout, @NonNull LinearLayout baby1Options,
      @NonNull FixedTextInputEditText baby2NameEditText,
      @NonNull TextInputLayout baby2NameInputLayout, @NonNull LinearLayout baby2Options,
      @NonNull BabyProfileOptionLayoutBinding boy1Option,
      @NonNull BabyProfileOptionLayoutBinding boy2Option,
      @NonNull LoadingIndicatorButton continueBtn,
      @NonNull BabyProfileOptionLayoutBinding girl1Option,
      @NonNull BabyProfileOptionLayoutBinding girl2Option, @NonNull TextView tellUsAboutBaby1,
      @NonNull TextView tellUsAboutBaby2, @NonNull TextView title) {
    this.rootView = rootView;
    this.baby1NameEditText = baby1NameEditText;
    this.baby1NameInputLayout = baby1NameInputLayout;
    this.baby1Options = baby1Options;
    this.baby2NameEditText = baby2NameEditText;
    this.baby2NameInputLayout = baby2NameInputLayout;
    this.baby2Options = baby2Options;
    this.boy1Option = boy1Option;
    this.boy2Option = boy2Option;
    this.continueBtn = continueBtn;
    this.girl1Option = girl1Option;
    this.girl2Option = girl2Option;
    this.tellUsAboutBaby1 = tellUsAboutBaby1;
    this.tellUsAboutBaby2 = tellUsAboutBaby2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateTwinsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added to parent only when attachToParent is true.
    // A true flag therefore needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_create_twins_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws NullPointerException if the layout lacks any required id, so a mismatch between
    // layout and binding shows up as soon as the view is inflated.
    return bind(root);
  }

  @NonNull
  public static FragmentCreateTwinsProfileBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error names the resource.
    int id;
    missingId: {
      // Checks run in field order and the first missing id wins. For example, if baby1Options and
      // title are both absent, the block stops at baby1Options and the message names that id.
      id = R.id.baby1NameEditText;
      FixedTextInputEditText baby1NameEditText = ViewBindings.findChildViewById(rootView, id);
      if (baby1NameEditText == null) {
        break missingId;
      }

      id = R.id.baby1NameInputLayout;
      TextInputLayout baby1NameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (baby1NameInputLayout == null) {
        break missingId;
      }

      id = R.id.baby1Options;
      LinearLayout baby1Options = ViewBindings.findChildViewById(rootView, id);
      if (baby1Options == null) {
        break missingId;
      }

      id = R.id.baby2NameEditText;
      FixedTextInputEditText baby2NameEditText = ViewBindings.findChildViewById(rootView, id);
      if (baby2NameEditText == null) {
        break missingId;
      }

      id = R.id.baby2NameInputLayout;
      TextInputLayout baby2NameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (baby2NameInputLayout == null) {
        break missingId;
      }

      id = R.id.baby2Options;
      LinearLayout baby2Options = ViewBindings.findChildViewById(rootView, id);
      if (baby2Options == null) {
        break missingId;
      }

      id = R.id.boy1Option;
      // The included layout is found as a plain View and then bound. If its own optionImage or
      // optionText is missing, the nested bind throws first and names that inner id rather than
      // boy1Option.
      View boy1Option = ViewBindings.findChildViewById(rootView, id);
      if (boy1Option == null) {
        break missingId;
      }
      // The nested bind searches only under boy1Option, so the identically named children in the
      // other three option layouts are never picked up by mistake.
      BabyProfileOptionLayoutBinding binding_boy1Option = BabyProfileOptionLayoutBinding.bind(boy1Option);

      id = R.id.boy2Option;
      View boy2Option = ViewBindings.findChildViewById(rootView, id);
      if (boy2Option == null) {
        break missingId;
      }
      BabyProfileOptionLayoutBinding binding_boy2Option = BabyProfileOptionLayoutBinding.bind(boy2Option);

      id = R.id.continueBtn;
      LoadingIndicatorButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.girl1Option;
      View girl1Option = ViewBindings.findChildViewById(rootView, id);
      if (girl1Option == null) {
        break missingId;
      }
      BabyProfileOptionLayoutBinding binding_girl1Option = BabyProfileOptionLayoutBinding.bind(girl1Option);

      id = R.id.girl2Option;
      View girl2Option = ViewBindings.findChildViewById(rootView, id);
      if (girl2Option == null) {
        break missingId;
      }
      BabyProfileOptionLayoutBinding binding_girl2Option = BabyProfileOptionLayoutBinding.bind(girl2Option);

      id = R.id.tellUsAboutBaby1;
      TextView tellUsAboutBaby1 = ViewBindings.findChildViewById(rootView, id);
      if (tellUsAboutBaby1 == null) {
        break missingId;
      }

      id = R.id.tellUsAboutBaby2;
      TextView tellUsAboutBaby2 = ViewBindings.findChildViewById(rootView, id);
      if (tellUsAboutBaby2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentCreateTwinsProfileBinding((ConstraintLayout) rootView, baby1NameEditText,
          baby1NameInputLayout, baby1Options, baby2NameEditText, baby2NameInputLayout, baby2Options,
          binding_boy1Option, binding_boy2Option, continueBtn, binding_girl1Option,
          binding_girl2Option, tellUsAboutBaby1, tellUsAboutBaby2, title);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
