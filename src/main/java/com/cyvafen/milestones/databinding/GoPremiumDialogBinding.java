/*
 * Binds the go_premium_dialog layout, whose ConstraintLayout root holds one ComposeView, to a
 * typed holder. inflate builds the tree and passes it to bind, which returns the holder or throws
 * an exception that names the missing ID.
 */
package com.cyvafen.milestones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.milestones.R;

public final class GoPremiumDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView premiumDialog;

  private GoPremiumDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView premiumDialog) {
    this.rootView = rootView;
    this.premiumDialog = premiumDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoPremiumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and attachToParent is applied by hand, so the returned
    // view is the layout root. A null parent combined with true throws NullPointerException.
    View root = inflater.inflate(R.layout.go_premium_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoPremiumDialogBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, the labeled block has a single break; if premium_dialog is not
    // found, id still equals R.id.premium_dialog for the error message.
    missingId: {
      id = R.id.premium_dialog;
      ComposeView premiumDialog = ViewBindings.findChildViewById(rootView, id);
      if (premiumDialog == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new GoPremiumDialogBinding((ConstraintLayout) rootView, premiumDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
