/*
 * Binds a layout rooted at a RelativeLayout to references for its required children: a trophy
 * label and its container, a title, a text, an icon and a reload icon. bind resolves each child by
 * id in a fixed order and throws as soon as one is absent. The root itself also fills the
 * dopamineLayout field.
 */
package com.cyvafen.dap.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.dap.R;

public final class DapItemCoverDapActivtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dapLabelTrophyText;

  /**
   * Holds the same object as rootView, since bind assigns the root to both fields rather than
   * looking this one up.
   */
  @NonNull
  public final RelativeLayout dopamineLayout;

  @NonNull
  public final TextView dopamineText;

  @NonNull
  public final TextView dopamineTitle;

  @NonNull
  public final ImageView imageDopamineIcon;

  @NonNull
  public final ImageView reloadVideoIco;

  @NonNull
  public final ConstraintLayout trophyIconContainer;

  private DapItemCoverDapActivtyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dapLabelTrophyText, @NonNull RelativeLayout dopamineLayout,
      @NonNull TextView dopamineText, @NonNull TextView dopamineTitle,
      @NonNull ImageView imageDopamineIcon, @NonNull ImageView reloadVideoIco,
      @NonNull ConstraintLayout trophyIconContainer) {
    this.rootView = rootView;
    this.dapLabelTrophyText = dapLabelTrophyText;
    this.dopamineLayout = dopamineLayout;
    this.dopamineText = dopamineText;
    this.dopamineTitle = dopamineTitle;
    this.imageDopamineIcon = imageDopamineIcon;
    this.reloadVideoIco = reloadVideoIco;
    this.trophyIconContainer = trophyIconContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Reports only the first missing child in lookup order. dapLabelTrophyText is checked first, so
   * a layout lacking both it and the reload icon names dapLabelTrophyText.
   */
  @NonNull
  public static DapItemCoverDapActivtyBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.dapLabelTrophyText;
      TextView dapLabelTrophyText = ViewBindings.findChildViewById(rootView, id);
      if (dapLabelTrophyText == null) {
        break missingId;
      }

      // The cast sits between the first and second lookups. If the trophy label is present, a root
      // that is not a RelativeLayout fails here with ClassCastException before the remaining
      // children are checked.
      RelativeLayout dopamineLayout = (RelativeLayout) rootView;

      id = R.id.dopamineText;
      TextView dopamineText = ViewBindings.findChildViewById(rootView, id);
      if (dopamineText == null) {
        break missingId;
      }

      id = R.id.dopamineTitle;
      TextView dopamineTitle = ViewBindings.findChildViewById(rootView, id);
      if (dopamineTitle == null) {
        break missingId;
      }

      id = R.id.imageDopamineIcon;
      ImageView imageDopamineIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageDopamineIcon == null) {
        break missingId;
      }

      id = R.id.reloadVideoIco;
      ImageView reloadVideoIco = ViewBindings.findChildViewById(rootView, id);
      if (reloadVideoIco == null) {
        break missingId;
      }

      id = R.id.trophyIconContainer;
      ConstraintLayout trophyIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (trophyIconContainer == null) {
        break missingId;
      }

      return new DapItemCoverDapActivtyBinding((RelativeLayout) rootView, dapLabelTrophyText,
          dopamineLayout, dopamineText, dopamineTitle, imageDopamineIcon, reloadVideoIco,
          trophyIconContainer);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
