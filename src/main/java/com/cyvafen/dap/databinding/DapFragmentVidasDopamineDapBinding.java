/*
 * Binds a fragment layout whose root is a ConstraintLayout to typed references for its nine
 * required child views: a loading button, two images, a plain View and five text views. The caller
 * passes an already obtained root view to bind. bind looks up each child by resource id and
 * constructs the binding only after all nine are found. The resulting object holds final
 * references, so it stays tied to the one view tree it was bound from.
 */
package com.cyvafen.dap.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.baseandroid.LoadingIndicatorButton;
import com.cyvafen.dap.R;

public final class DapFragmentVidasDopamineDapBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a ConstraintLayout and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dapDopamineVidasAccessText;

  @NonNull
  public final LoadingIndicatorButton dapDopamineVidasActionBtn;

  @NonNull
  public final ImageView dapDopamineVidasCoverBlue;

  @NonNull
  public final View dapDopamineVidasCoverGeometry;

  @NonNull
  public final TextView dapDopamineVidasDescText;

  @NonNull
  public final ImageView dapDopamineVidasImage;

  @NonNull
  public final TextView dapDopamineVidasTitle;

  @NonNull
  public final TextView dapDopamineVidasUnlimitedText;

  @NonNull
  public final TextView dapDopamineVidasUntilText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them.
   */
  private DapFragmentVidasDopamineDapBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dapDopamineVidasAccessText,
      @NonNull LoadingIndicatorButton dapDopamineVidasActionBtn,
      @NonNull ImageView dapDopamineVidasCoverBlue, @NonNull View dapDopamineVidasCoverGeometry,
      @NonNull TextView dapDopamineVidasDescText, @NonNull ImageView dapDopamineVidasImage,
      @NonNull TextView dapDopamineVidasTitle, @NonNull TextView dapDopamineVidasUnlimitedText,
      @NonNull TextView dapDopamineVidasUntilText) {
    this.rootView = rootView;
    this.dapDopamineVidasAccessText = dapDopamineVidasAccessText;
    this.dapDopamineVidasActionBtn = dapDopamineVidasActionBtn;
    this.dapDopamineVidasCoverBlue = dapDopamineVidasCoverBlue;
    this.dapDopamineVidasCoverGeometry = dapDopamineVidasCoverGeometry;
    this.dapDopamineVidasDescText = dapDopamineVidasDescText;
    this.dapDopamineVidasImage = dapDopamineVidasImage;
    this.dapDopamineVidasTitle = dapDopamineVidasTitle;
    this.dapDopamineVidasUnlimitedText = dapDopamineVidasUnlimitedText;
    this.dapDopamineVidasUntilText = dapDopamineVidasUntilText;
  }

  /**
   * Returns the same root that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Children are looked up in field order, and the first one not found ends the search. When
   * several are missing, only the earliest in this order is named in the exception: a layout
   * lacking both the title and the until text reports the title's id.
   */
  @NonNull
  public static DapFragmentVidasDopamineDapBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.dapDopamineVidasAccessText;
      TextView dapDopamineVidasAccessText = ViewBindings.findChildViewById(rootView, id);
      if (dapDopamineVidasAccessText == null) {
        break missingId;
      }

      id = R.id.dapDopamineVidasActionBtn;
      LoadingIndicatorButton dapDopamineVidasActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (dapDopamineVidasActionBtn == null) {
        break missingId;
      }

      id = R.id.dapDopamineVidasCoverBlue;
      ImageView dapDopamineVidasCoverBlue = ViewBindings.findChildViewById(rootView, id);
      if (dapDopamineVidasCoverBlue == null) {
        break missingId;
      }

      id = R.id.dapDopamineVidasCoverGeometry;
      View dapDopamineVidasCoverGeometry = ViewBindings.findChildViewById(rootView, id);
      if (dapDopamineVidasCoverGeometry == null) {
        break missingId;
      }

      id = R.id.dapDopamineVidasDescText;
      TextView dapDopamineVidasDescText = ViewBindings.findChildViewById(rootView, id);
      if (dapDopamineVidasDescText == null) {
        break missingId;
      }

      id = R.id.dapDopamineVidasImage;
      ImageView dapDopamineVidasImage = ViewBindings.findChildViewById(rootView, id);
      if (dapDopamineVidasImage == null) {
        break missingId;
      }

      id = R.id.dapDopamineVidasTitle;
      TextView dapDopamineVidasTitle = ViewBindings.findChildViewById(rootView, id);
      if (dapDopamineVidasTitle == null) {
        break missingId;
      }

      id = R.id.dapDopamineVidasUnlimitedText;
      TextView dapDopamineVidasUnlimitedText = ViewBindings.findChildViewById(rootView, id);
      if (dapDopamineVidasUnlimitedText == null) {
        break missingId;
      }

      id = R.id.dapDopamineVidasUntilText;
      TextView dapDopamineVidasUntilText = ViewBindings.findChildViewById(rootView, id);
      if (dapDopamineVidasUntilText == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root of another type with every
      // child present fails here with ClassCastException rather than with the missing-view
      // exception.
      return new DapFragmentVidasDopamineDapBinding((ConstraintLayout) rootView,
          dapDopamineVidasAccessText, dapDopamineVidasActionBtn, dapDopamineVidasCoverBlue,
          dapDopamineVidasCoverGeometry, dapDopamineVidasDescText, dapDopamineVidasImage,
          dapDopamineVidasTitle, dapDopamineVidasUnlimitedText, dapDopamineVidasUntilText);
    }
    // Turns the numeric id left by the break into its full resource name, so the message names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
