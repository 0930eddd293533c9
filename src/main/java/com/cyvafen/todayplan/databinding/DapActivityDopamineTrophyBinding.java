/*
 * Gives typed access to the views of the dap_activity_dopamine_trophy layout. inflate creates the
 * tree and bind resolves it, checking six children by ID in turn. bind returns a binding only when
 * all six are present, and the constructor stores them with the root. The ConstraintLayout root is
 * shared by rootView and dopamineTrophyContainer. If any child is absent, bind stops at the first
 * gap and throws, and no partial binding is ever built.
 */
package com.cyvafen.todayplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.todayplan.R;

public final class DapActivityDopamineTrophyBinding implements ViewBinding {
  /**
   * Also passed in as dopamineTrophyContainer, so getRoot and that field return one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dapLabelTrophyText;

  @NonNull
  public final Button dopamineTrophyAction;

  /**
   * Not found by ID; bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout dopamineTrophyContainer;

  @NonNull
  public final TextView dopamineTrophyDesc;

  @NonNull
  public final ImageView dopamineTrophyImage;

  @NonNull
  public final TextView dopamineTrophyText;

  @NonNull
  public final TextView dopamineTrophyTitle;

  private DapActivityDopamineTrophyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dapLabelTrophyText, @NonNull Button dopamineTrophyAction,
      @NonNull ConstraintLayout dopamineTrophyContainer, @NonNull TextView dopamineTrophyDesc,
      @NonNull ImageView dopamineTrophyImage, @NonNull TextView dopamineTrophyText,
      @NonNull TextView dopamineTrophyTitle) {
    this.rootView = rootView;
    this.dapLabelTrophyText = dapLabelTrophyText;
    this.dopamineTrophyAction = dopamineTrophyAction;
    this.dopamineTrophyContainer = dopamineTrophyContainer;
    this.dopamineTrophyDesc = dopamineTrophyDesc;
    this.dopamineTrophyImage = dopamineTrophyImage;
    this.dopamineTrophyText = dopamineTrophyText;
    this.dopamineTrophyTitle = dopamineTrophyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DapActivityDopamineTrophyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DapActivityDopamineTrophyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflate so the returned view is always this layout's root, which
    // bind needs for its casts. The parent is still used to build layout params. A true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.dap_activity_dopamine_trophy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DapActivityDopamineTrophyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The lookups run in a fixed order, and that order decides which ID is reported when several
    // children are absent at once.
    missingId: {
      id = R.id.dapLabelTrophyText;
      TextView dapLabelTrophyText = ViewBindings.findChildViewById(rootView, id);
      if (dapLabelTrophyText == null) {
        break missingId;
      }

      id = R.id.dopamineTrophyAction;
      Button dopamineTrophyAction = ViewBindings.findChildViewById(rootView, id);
      if (dopamineTrophyAction == null) {
        break missingId;
      }

      // This cast runs after two lookups have passed, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view message.
      ConstraintLayout dopamineTrophyContainer = (ConstraintLayout) rootView;

      id = R.id.dopamineTrophyDesc;
      TextView dopamineTrophyDesc = ViewBindings.findChildViewById(rootView, id);
      if (dopamineTrophyDesc == null) {
        break missingId;
      }

      id = R.id.dopamineTrophyImage;
      ImageView dopamineTrophyImage = ViewBindings.findChildViewById(rootView, id);
      if (dopamineTrophyImage == null) {
        break missingId;
      }

      id = R.id.dopamineTrophyText;
      TextView dopamineTrophyText = ViewBindings.findChildViewById(rootView, id);
      if (dopamineTrophyText == null) {
        break missingId;
      }

      id = R.id.dopamineTrophyTitle;
      TextView dopamineTrophyTitle = ViewBindings.findChildViewById(rootView, id);
      if (dopamineTrophyTitle == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, so each non-null field of the binding
      // holds.
      return new DapActivityDopamineTrophyBinding((ConstraintLayout) rootView, dapLabelTrophyText,
          dopamineTrophyAction, dopamineTrophyContainer, dopamineTrophyDesc, dopamineTrophyImage,
          dopamineTrophyText, dopamineTrophyTitle);
    }
    // Because id is reassigned before each lookup, it names the child whose check failed. For
    // example, if dopamineTrophyDesc is absent, the message names dopamineTrophyDesc, even though
    // the label and the action were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
