/*
 * Holds typed references to the redeem-code dialog layout's ten child views plus its
 * ConstraintLayout root. The inflate methods build the view tree from
 * redeem_code_dialog_fragment_redeem and then hand it to bind, which resolves each child by ID.
 * Callers then use the public fields, and getRoot supplies the view to display. Instances come
 * only from these static factories, because the constructor is private.
 */
package com.cyvafen.redeemcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvafen.baseandroid.extensions.android.material.textfield.FixedTextInputEditText;
import com.cyvafen.redeemcode.R;

public final class RedeemCodeDialogFragmentRedeemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower ConstraintLayout type; it is the
   * same object that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRedeemCode;

  @NonNull
  public final ImageButton redeemBackToMenu;

  @NonNull
  public final ImageView redeemCodeBabyGiftCloseImage;

  @NonNull
  public final TextView redeemCodeDescriptionText;

  @NonNull
  public final ImageView redeemCodeImageview;

  @NonNull
  public final FixedTextInputEditText redeemCodeInputEdit;

  @NonNull
  public final TextInputLayout redeemCodeInputLabel;

  @NonNull
  public final ProgressBar redeemProgress;

  @NonNull
  public final TextView tvRedeemCodeTitle;

  @NonNull
  public final View viewTop;

  private RedeemCodeDialogFragmentRedeemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRedeemCode, @NonNull ImageButton redeemBackToMenu,
      @NonNull ImageView redeemCodeBabyGiftCloseImage, @NonNull TextView redeemCodeDescriptionText,
      @NonNull ImageView redeemCodeImageview, @NonNull FixedTextInputEditText redeemCodeInputEdit,
      @NonNull TextInputLayout redeemCodeInputLabel, @NonNull ProgressBar redeemProgress,
      @NonNull TextView tvRedeemCodeTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnRedeemCode = btnRedeemCode;
    this.redeemBackToMenu = redeemBackToMenu;
    this.redeemCodeBabyGiftCloseImage = redeemCodeBabyGiftCloseImage;
    this.redeemCodeDescriptionText = redeemCodeDescriptionText;
    this.redeemCodeImageview = redeemCodeImageview;
    this.redeemCodeInputEdit = redeemCodeInputEdit;
    this.redeemCodeInputLabel = redeemCodeInputLabel;
    this.redeemProgress = redeemProgress;
    this.tvRedeemCodeTitle = tvRedeemCodeTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and nothing is attached.
   */
  @NonNull
  public static RedeemCodeDialogFragmentRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it without
   * a check.
   */
  @NonNull
  public static RedeemCodeDialogFragmentRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout
    // parameters. The explicit addView below does the attaching, so bind always receives the
    // layout root rather than the parent, which inflate returns when attaching itself.
    View root = inflater.inflate(R.layout.redeem_code_dialog_fragment_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ten children in a fixed order, storing each ID in id before the lookup. The first
   * null leaves the labeled block, so the exception names exactly that view; for example, a layout
   * lacking redeemProgress fails after seven successful lookups.
   */
  @NonNull
  public static RedeemCodeDialogFragmentRedeemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRedeemCode;
      MaterialButton btnRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeemCode == null) {
        break missingId;
      }

      id = R.id.redeemBackToMenu;
      ImageButton redeemBackToMenu = ViewBindings.findChildViewById(rootView, id);
      if (redeemBackToMenu == null) {
        break missingId;
      }

      id = R.id.redeemCodeBabyGiftCloseImage;
      ImageView redeemCodeBabyGiftCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (redeemCodeBabyGiftCloseImage == null) {
        break missingId;
      }

      id = R.id.redeemCodeDescriptionText;
      TextView redeemCodeDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (redeemCodeDescriptionText == null) {
        break missingId;
      }

      // This resource ID is snake_case while the field is camelCase, so renaming the ID in the
      // layout XML means changing this reference too.
      id = R.id.redeem_code_imageview;
      ImageView redeemCodeImageview = ViewBindings.findChildViewById(rootView, id);
      if (redeemCodeImageview == null) {
        break missingId;
      }

      id = R.id.redeemCodeInputEdit;
      FixedTextInputEditText redeemCodeInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (redeemCodeInputEdit == null) {
        break missingId;
      }

      id = R.id.redeemCodeInputLabel;
      TextInputLayout redeemCodeInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (redeemCodeInputLabel == null) {
        break missingId;
      }

      id = R.id.redeemProgress;
      ProgressBar redeemProgress = ViewBindings.findChildViewById(rootView, id);
      if (redeemProgress == null) {
        break missingId;
      }

      id = R.id.tvRedeemCodeTitle;
      TextView tvRedeemCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemCodeTitle == null) {
        break missingId;
      }

      // findChildViewById searches only the descendants of rootView, not the root itself. An ID
      // with the same name in another layout does not satisfy this lookup.
      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // ClassCastException, after every child was found.
      return new RedeemCodeDialogFragmentRedeemBinding((ConstraintLayout) rootView, btnRedeemCode,
          redeemBackToMenu, redeemCodeBabyGiftCloseImage, redeemCodeDescriptionText,
          redeemCodeImageview, redeemCodeInputEdit, redeemCodeInputLabel, redeemProgress,
          tvRedeemCodeTitle, viewTop);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; this
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
