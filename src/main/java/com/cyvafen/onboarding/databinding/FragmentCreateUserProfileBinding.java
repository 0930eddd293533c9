/*
 * Binds the create-user-profile layout to typed view fields. inflate() builds the view tree and
 * passes its root to bind(), which looks up seventeen child views by id and throws on the first
 * one that is absent. Eight of those views are stored as public final fields, and the
 * ConstraintLayout root is returned by getRoot(). Callers read these fields directly instead of
 * calling findViewById again.
 */
package com.cyvafen.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.cyvafen.baseandroid.LoadingIndicatorButton;
import com.cyvafen.baseandroid.extensions.android.material.textfield.FixedTextInputEditText;
import com.cyvafen.onboarding.R;

public final class FragmentCreateUserProfileBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot(), which is typed as ConstraintLayout rather
   * than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView classroomsImage;

  @NonNull
  public final LoadingIndicatorButton continueBtn;

  @NonNull
  public final FixedTextInputEditText familyNameEditText;

  @NonNull
  public final FixedTextInputEditText firstNameEditText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout joinToMySchoolContainer;

  @NonNull
  public final LinearLayout lnProfileTypeContainer;

  @NonNull
  public final Spinner roleSpinner;

  /**
   * Private, so instances come only from bind(), and bind() guarantees that every argument is
   * non-null.
   */
  private FragmentCreateUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout babyIsHereContainer, @NonNull ImageView classroomsImage,
      @NonNull TextView classroomsSubtitle, @NonNull LoadingIndicatorButton continueBtn,
      @NonNull ConstraintLayout rootLayout, @NonNull FixedTextInputEditText familyNameEditText,
      @NonNull TextInputLayout familyNameInputLayout, @NonNull TextView familyNameLabel,
      @NonNull FixedTextInputEditText firstNameEditText,
      @NonNull TextInputLayout firstNameInputLayout, @NonNull TextView firstNameLabel,
      @NonNull ImageView image, @NonNull LinearLayout joinToMySchoolContainer,
      @NonNull LinearLayout lnProfileTypeContainer, @NonNull TextView roleLabel,
      @NonNull Spinner roleSpinner, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.classroomsImage = classroomsImage;
    this.continueBtn = continueBtn;
    this.familyNameEditText = familyNameEditText;
    this.firstNameEditText = firstNameEditText;
    this.image = image;
    this.joinToMySchoolContainer = joinToMySchoolContainer;
    this.lnProfileTypeContainer = lnProfileTypeContainer;
    this.roleSpinner = roleSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attach set to false lets the inflater build LayoutParams from
    // the parent. The root is then added by hand only when attachToParent is true, and a null
    // parent in that case would throw at addView.
    View root = inflater.inflate(R.layout.fragment_create_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path, attached or not, goes through the same id checks in bind().
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree under rootView, so these children may sit at any
   * depth. Lookups run in a fixed order and stop at the first miss, so only one missing id is
   * reported even when several are absent.
   */
  @NonNull
  public static FragmentCreateUserProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.babyIsHereContainer;
      LinearLayout babyIsHereContainer = rootView.findViewById(id);
      if (babyIsHereContainer == null) {
        break missingId;
      }

      id = R.id.classroomsImage;
      ImageView classroomsImage = rootView.findViewById(id);
      if (classroomsImage == null) {
        break missingId;
      }

      // For example, if the layout lacks classroomsSubtitle, the first two lookups succeed, id is
      // left at R.id.classroomsSubtitle when the block exits, and the error message names that
      // view.
      id = R.id.classroomsSubtitle;
      TextView classroomsSubtitle = rootView.findViewById(id);
      if (classroomsSubtitle == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      LoadingIndicatorButton continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      // The root itself serves as rootLayout through a cast with no lookup. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining ids are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.familyNameEditText;
      FixedTextInputEditText familyNameEditText = rootView.findViewById(id);
      if (familyNameEditText == null) {
        break missingId;
      }

      id = R.id.familyNameInputLayout;
      TextInputLayout familyNameInputLayout = rootView.findViewById(id);
      if (familyNameInputLayout == null) {
        break missingId;
      }

      id = R.id.familyNameLabel;
      TextView familyNameLabel = rootView.findViewById(id);
      if (familyNameLabel == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      FixedTextInputEditText firstNameEditText = rootView.findViewById(id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameInputLayout;
      TextInputLayout firstNameInputLayout = rootView.findViewById(id);
      if (firstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.firstNameLabel;
      TextView firstNameLabel = rootView.findViewById(id);
      if (firstNameLabel == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.joinToMySchoolContainer;
      LinearLayout joinToMySchoolContainer = rootView.findViewById(id);
      if (joinToMySchoolContainer == null) {
        break missingId;
      }

      id = R.id.lnProfileTypeContainer;
      LinearLayout lnProfileTypeContainer = rootView.findViewById(id);
      if (lnProfileTypeContainer == null) {
        break missingId;
      }

      id = R.id.roleLabel;
      TextView roleLabel = rootView.findViewById(id);
      if (roleLabel == null) {
        break missingId;
      }

      id = R.id.roleSpinner;
      Spinner roleSpinner = rootView.findViewById(id);
      if (roleSpinner == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed, so every view passed here is non-null,
      // matching the constructor's @NonNull parameters.
      return new FragmentCreateUserProfileBinding((ConstraintLayout) rootView, babyIsHereContainer,
          classroomsImage, classroomsSubtitle, continueBtn, rootLayout, familyNameEditText,
          familyNameInputLayout, familyNameLabel, firstNameEditText, firstNameInputLayout,
          firstNameLabel, image, joinToMySchoolContainer, lnProfileTypeContainer, roleLabel,
          roleSpinner, subtitle, title);
    }
    // Turns the numeric id kept from the failed lookup into its full resource name, so the message
    // states which view is missing instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
