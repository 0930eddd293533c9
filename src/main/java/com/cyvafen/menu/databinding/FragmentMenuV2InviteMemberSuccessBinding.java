/*
 * Binds the invite-member success screen to typed references for a button, two images, a list and
 * a text view under a NestedScrollView root. inflate creates the layout and hands its root to
 * bind. bind finds the five children by id in order and returns a holder only when all of them
 * exist; otherwise it throws, naming the first missing id.
 */
package com.cyvafen.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.menu.R;

public final class FragmentMenuV2InviteMemberSuccessBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot with its NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnActionDefault;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imgBabyMsjInvite;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvInviteVeryGood;

  /**
   * Reachable only through bind, so every stored reference has already passed its null check.
   */
  private FragmentMenuV2InviteMemberSuccessBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnActionDefault, @NonNull ImageView close,
      @NonNull ImageView imgBabyMsjInvite, @NonNull RecyclerView list,
      @NonNull TextView tvInviteVeryGood) {
    this.rootView = rootView;
    this.btnActionDefault = btnActionDefault;
    this.close = close;
    this.imgBabyMsjInvite = imgBabyMsjInvite;
    this.list = list;
    this.tvInviteVeryGood = tvInviteVeryGood;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuV2InviteMemberSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself only when asked; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu_v2_invite_member_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to NestedScrollView runs only after all lookups, so a wrong root type surfaces as
   * ClassCastException rather than as the missing-view error.
   */
  @NonNull
  public static FragmentMenuV2InviteMemberSuccessBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to report its resource name.
    int id;
    missingId: {
      // Order affects only the message: btnActionDefault is checked first, so if it and list are
      // both absent the error names btnActionDefault.
      id = R.id.btnActionDefault;
      Button btnActionDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnActionDefault == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imgBabyMsjInvite;
      ImageView imgBabyMsjInvite = ViewBindings.findChildViewById(rootView, id);
      if (imgBabyMsjInvite == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tvInviteVeryGood;
      TextView tvInviteVeryGood = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteVeryGood == null) {
        break missingId;
      }

      return new FragmentMenuV2InviteMemberSuccessBinding((NestedScrollView) rootView,
          btnActionDefault, close, imgBabyMsjInvite, list, tvInviteVeryGood);
    }
    // id is the failed lookup's id, e.g. R.id.close when close is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
