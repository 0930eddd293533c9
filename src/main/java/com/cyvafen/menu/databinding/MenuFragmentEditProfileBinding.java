/*
 * Binds the edit-profile screen, whose root is a NestedScrollView holding the name, family, email
 * and birth-date fields with their labels, a photo and camera icon, a role spinner, an error text,
 * a loading button and an included toolbar. inflate builds the tree and hands its root to bind.
 * bind looks up fifteen children by id in a fixed order and throws a NullPointerException naming
 * the first one missing. The toolbar child is wrapped in its own MenuSimpleToolbarLayoutBinding
 * before the root is cast and everything goes to the private constructor.
 */
package com.cyvafen.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.baseandroid.LoadingIndicatorButton;
import com.cyvafen.menu.R;

public final class MenuFragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The lookup result is assigned to this custom LoadingIndicatorButton type, so the view with
   * this id must be of that type.
   */
  @NonNull
  public final LoadingIndicatorButton btnLayout;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final EditText editBirthDate;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editFamilyName;

  @NonNull
  public final EditText editYourName;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final Spinner roleSpinner;

  /**
   * A nested binding object for the included toolbar layout rather than a View; reach the
   * toolbar's views through it.
   */
  @NonNull
  public final MenuSimpleToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvEmail;

  /**
   * findChildViewById ignores visibility, so this view must be present in the layout whatever its
   * visibility.
   */
  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvYourName;

  private MenuFragmentEditProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull LoadingIndicatorButton btnLayout, @NonNull ImageView cameraIcon,
      @NonNull EditText editBirthDate, @NonNull EditText editEmail,
      @NonNull EditText editFamilyName, @NonNull EditText editYourName, @NonNull ImageView ivPhoto,
      @NonNull Spinner roleSpinner, @NonNull MenuSimpleToolbarLayoutBinding toolbar,
      @NonNull TextView tvBirthDate, @NonNull TextView tvEmail, @NonNull TextView tvError,
      @NonNull TextView tvFamilyName, @NonNull TextView tvRole, @NonNull TextView tvYourName) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.cameraIcon = cameraIcon;
    this.editBirthDate = editBirthDate;
    this.editEmail = editEmail;
    this.editFamilyName = editFamilyName;
    this.editYourName = editYourName;
    this.ivPhoto = ivPhoto;
    this.roleSpinner = roleSpinner;
    this.toolbar = toolbar;
    this.tvBirthDate = tvBirthDate;
    this.tvEmail = tvEmail;
    this.tvError = tvError;
    this.tvFamilyName = tvFamilyName;
    this.tvRole = tvRole;
    this.tvYourName = tvYourName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets the layout's root; with attachToParent true, a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.menu_fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFragmentEditProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break the error path can name the missing
    // view.
    int id;
    // The first null among the lookups breaks out of this block; later views are not checked.
    missingId: {
      id = R.id.btnLayout;
      LoadingIndicatorButton btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.cameraIcon;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.editBirthDate;
      EditText editBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (editBirthDate == null) {
        break missingId;
      }

      id = R.id.editEmail;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editFamilyName;
      EditText editFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (editFamilyName == null) {
        break missingId;
      }

      id = R.id.editYourName;
      EditText editYourName = ViewBindings.findChildViewById(rootView, id);
      if (editYourName == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.roleSpinner;
      Spinner roleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (roleSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only its presence is checked here; its children are
      // resolved by the nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view. Any
      // exception it throws propagates out of this bind uncaught, with id still at R.id.toolbar.
      MenuSimpleToolbarLayoutBinding binding_toolbar = MenuSimpleToolbarLayoutBinding.bind(toolbar);

      id = R.id.tvBirthDate;
      TextView tvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvFamilyName;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tvYourName;
      TextView tvYourName = ViewBindings.findChildViewById(rootView, id);
      if (tvYourName == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all fifteen lookups succeed, and throws
      // ClassCastException if the layout's root is another type.
      return new MenuFragmentEditProfileBinding((NestedScrollView) rootView, btnLayout, cameraIcon,
          editBirthDate, editEmail, editFamilyName, editYourName, ivPhoto, roleSpinner,
          binding_toolbar, tvBirthDate, tvEmail, tvError, tvFamilyName, tvRole, tvYourName);
    }
    // The message names the id of the failed lookup, for example package:id/roleSpinner when the
    // spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
