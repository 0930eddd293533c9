/*
 * Binds the item_card_add_member layout, whose LinearLayout root also serves as
 * containerAddNewMember and holds an icon and a label. inflate creates the tree and delegates to
 * bind. bind checks each child by id and throws a NullPointerException naming the first one that
 * is absent.
 */
package com.cyvafen.appkinedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.appkinedu.R;

public final class ItemCardAddMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerAddNewMember;

  @NonNull
  public final ImageView imgIcoPlus;

  @NonNull
  public final TextView tvAddFamilyMember;

  private ItemCardAddMemberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerAddNewMember, @NonNull ImageView imgIcoPlus,
      @NonNull TextView tvAddFamilyMember) {
    this.rootView = rootView;
    this.containerAddNewMember = containerAddNewMember;
    this.imgIcoPlus = imgIcoPlus;
    this.tvAddFamilyMember = tvAddFamilyMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater never attaches the view itself. With attachToParent true, addView is called on
   * parent directly, so parent must then be non-null.
   */
  @NonNull
  public static ItemCardAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_add_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardAddMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The container is the root itself, so it is cast rather than searched for. rootView and
      // containerAddNewMember end up as the same object, and a root that is not a LinearLayout
      // fails here with ClassCastException before any lookup.
      LinearLayout containerAddNewMember = (LinearLayout) rootView;

      id = R.id.imgIcoPlus;
      ImageView imgIcoPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgIcoPlus == null) {
        break missingId;
      }

      id = R.id.tvAddFamilyMember;
      TextView tvAddFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFamilyMember == null) {
        break missingId;
      }

      // Reached only when both imgIcoPlus and tvAddFamilyMember were found.
      return new ItemCardAddMemberBinding((LinearLayout) rootView, containerAddNewMember, imgIcoPlus,
          tvAddFamilyMember);
    }
    // id still holds whichever lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
