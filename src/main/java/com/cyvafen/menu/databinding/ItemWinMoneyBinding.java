/*
 * Binds a card layout that shows an invitation image, title and container, with a CardView as
 * root. bind resolves all three children beneath the given root before it touches the root's type,
 * and only then casts it for the constructor.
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

public final class ItemWinMoneyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView inviteMemberImage;

  @NonNull
  public final TextView inviteMemberTitle;

  @NonNull
  public final ConstraintLayout itemInviteMemberContainer;

  private ItemWinMoneyBinding(@NonNull CardView rootView, @NonNull ImageView inviteMemberImage,
      @NonNull TextView inviteMemberTitle,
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
  public static ItemWinMoneyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent view, leaving its id in id for the
      // error path.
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

      id = R.id.itemInviteMemberContainer;
      ConstraintLayout itemInviteMemberContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemInviteMemberContainer == null) {
        break missingId;
      }

      // The CardView cast is deferred to here, so a non-CardView root with all three children
      // throws ClassCastException, while one missing a child throws the NullPointerException
      // below.
      return new ItemWinMoneyBinding((CardView) rootView, inviteMemberImage, inviteMemberTitle,
          itemInviteMemberContainer);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
