/*
 * Binds the add-member banner: a CardView root holding an image, a title and an inner
 * ConstraintLayout container. Only bind is offered. It takes an inflated root, looks up the three
 * children by id in order and wraps them, or throws, naming the first id it could not find.
 */
package com.cyvafen.menu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.menu.R;

public final class ItemAddMemberBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView inviteMemberImage;

  @NonNull
  public final TextView inviteMemberTitle;

  /**
   * A descendant found by id, separate from the CardView root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemInviteMemberContainer;

  private ItemAddMemberBannerBinding(@NonNull CardView rootView,
      @NonNull ImageView inviteMemberImage, @NonNull TextView inviteMemberTitle,
      @NonNull ConstraintLayout itemInviteMemberContainer) {
    this.rootView = rootView;
    this.inviteMemberImage = inviteMemberImage;
    this.inviteMemberTitle = inviteMemberTitle;
    this.itemInviteMemberContainer = itemInviteMemberContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMemberBannerBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.inviteMemberImage;
      ImageView inviteMemberImage = ViewBindings.findChildViewById(rootView, id);
      if (inviteMemberImage == null) {
        break missingId;
      }

      id = R.id.inviteMemberTitle;
      TextView inviteMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteMemberTitle == null) {
        break missingId;
      }

      // Looked up last, so if the title and this container are both missing, the message names
      // inviteMemberTitle.
      id = R.id.itemInviteMemberContainer;
      ConstraintLayout itemInviteMemberContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemInviteMemberContainer == null) {
        break missingId;
      }

      // The CardView cast comes after all lookups; any other root type throws ClassCastException
      // here.
      return new ItemAddMemberBannerBinding((CardView) rootView, inviteMemberImage,
          inviteMemberTitle, itemInviteMemberContainer);
    }
    // id still holds the failed lookup's value, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
