/*
 * Binds the invite-member screen: inflate turns the layout into a ScrollView tree, and bind
 * resolves every required child into a final field, so callers reach views without doing their own
 * lookups. Three fields are themselves bindings of included layouts (the send-invite button
 * loader, the permissions item and the toolbar), each built by handing the found sub-view to that
 * binding's bind. Lookups run in field order and stop at the first missing ID, which is reported
 * by resource name in a NullPointerException. Once the object is constructed, every field is
 * non-null and fixed.
 */
package com.cyvafen.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.cyvafen.menu.R;
import com.cyvafen.utilitiesandroid.databinding.ItemCompPermissionsBinding;

public final class FragmentMenuV2InviteMemberBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView actionCaregiver;

  @NonNull
  public final TextView actionPrimaryCare;

  /**
   * Nested binding; its button and progress bar are reached through it, not as direct fields of
   * this class.
   */
  @NonNull
  public final CompButtonLoaderBinding actionSendInvite;

  @NonNull
  public final LinearLayout containerPermission;

  @NonNull
  public final EditText editEmailAddress;

  @NonNull
  public final TextInputLayout floatLabelEmailAddress;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ItemCompPermissionsBinding pcPermission;

  /**
   * Same object as the root view, held under the layout's own ID name.
   */
  @NonNull
  public final ScrollView scrollInviteMember;

  @NonNull
  public final Spinner spRoleMemberInvite;

  @NonNull
  public final SimpleToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvBulletCaregiver;

  @NonNull
  public final TextView tvPermissionText;

  @NonNull
  public final TextView tvRoleLevelText;

  @NonNull
  public final TextView tvRoleUserText;

  @NonNull
  public final TextView tvTittleDesc;

  @NonNull
  public final TextView tvWhatIsPerson;

  private FragmentMenuV2InviteMemberBinding(@NonNull ScrollView rootView,
      @NonNull TextView actionCaregiver, @NonNull TextView actionPrimaryCare,
      @NonNull CompButtonLoaderBinding actionSendInvite,
      @NonNull LinearLayout containerPermission, @NonNull EditText editEmailAddress,
      @NonNull TextInputLayout floatLabelEmailAddress, @NonNull ImageView imageView24,
      @NonNull ItemCompPermissionsBinding pcPermission, @NonNull ScrollView scrollInviteMember,
      @NonNull Spinner spRoleMemberInvite, @NonNull SimpleToolbarLayoutBinding toolbar,
      @NonNull TextView tvBulletCaregiver, @NonNull TextView tvPermissionText,
      @NonNull TextView tvRoleLevelText, @NonNull TextView tvRoleUserText,
      @NonNull TextView tvTittleDesc, @NonNull TextView tvWhatIsPerson) {
    this.rootView = rootView;
    this.actionCaregiver = actionCaregiver;
    this.actionPrimaryCare = actionPrimaryCare;
    this.actionSendInvite = actionSendInvite;
    this.containerPermission = containerPermission;
    this.editEmailAddress = editEmailAddress;
    this.floatLabelEmailAddress = floatLabelEmailAddress;
    this.imageView24 = imageView24;
    this.pcPermission = pcPermission;
    this.scrollInviteMember = scrollInviteMember;
    this.spRoleMemberInvite = spRoleMemberInvite;
    this.toolbar = toolbar;
    this.tvBulletCaregiver = tvBulletCaregiver;
    this.tvPermissionText = tvPermissionText;
    this.tvRoleLevelText = tvRoleLevelText;
    this.tvRoleUserText = tvRoleUserText;
    this.tvTittleDesc = tvTittleDesc;
    this.tvWhatIsPerson = tvWhatIsPerson;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuV2InviteMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the root take layout params from
    // the parent without being added to it; the add happens below, only on request. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_menu_v2_invite_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so a layout that lacks an ID fails
    // here even after the view may already sit in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMenuV2InviteMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.actionCaregiver;
      TextView actionCaregiver = ViewBindings.findChildViewById(rootView, id);
      if (actionCaregiver == null) {
        break missingId;
      }

      id = R.id.actionPrimaryCare;
      TextView actionPrimaryCare = ViewBindings.findChildViewById(rootView, id);
      if (actionPrimaryCare == null) {
        break missingId;
      }

      id = R.id.actionSendInvite;
      // Looked up as a plain View, because the included layout's root type is checked by the
      // nested bind, which casts it to FrameLayout.
      View actionSendInvite = ViewBindings.findChildViewById(rootView, id);
      if (actionSendInvite == null) {
        break missingId;
      }
      // If a child is missing inside the included layout, the nested bind throws its own exception
      // naming the inner ID, and control never comes back to the break below.
      CompButtonLoaderBinding binding_actionSendInvite = CompButtonLoaderBinding.bind(actionSendInvite);

      id = R.id.containerPermission;
      LinearLayout containerPermission = ViewBindings.findChildViewById(rootView, id);
      if (containerPermission == null) {
        break missingId;
      }

      id = R.id.editEmailAddress;
      EditText editEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (editEmailAddress == null) {
        break missingId;
      }

      id = R.id.floatLabelEmailAddress;
      TextInputLayout floatLabelEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (floatLabelEmailAddress == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.pcPermission;
      View pcPermission = ViewBindings.findChildViewById(rootView, id);
      if (pcPermission == null) {
        break missingId;
      }
      ItemCompPermissionsBinding binding_pcPermission = ItemCompPermissionsBinding.bind(pcPermission);

      // The root stands in for scrollInviteMember because child lookups do not search the root
      // itself; this cast assumes the root is a ScrollView.
      ScrollView scrollInviteMember = (ScrollView) rootView;

      id = R.id.spRoleMemberInvite;
      Spinner spRoleMemberInvite = ViewBindings.findChildViewById(rootView, id);
      if (spRoleMemberInvite == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar include; SimpleToolbarLayoutBinding.bind requires its root to be a LinearLayout
      // with five required children under it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      SimpleToolbarLayoutBinding binding_toolbar = SimpleToolbarLayoutBinding.bind(toolbar);

      id = R.id.tvBulletCaregiver;
      TextView tvBulletCaregiver = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletCaregiver == null) {
        break missingId;
      }

      id = R.id.tvPermissionText;
      TextView tvPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionText == null) {
        break missingId;
      }

      id = R.id.tvRoleLevelText;
      TextView tvRoleLevelText = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleLevelText == null) {
        break missingId;
      }

      id = R.id.tvRoleUserText;
      TextView tvRoleUserText = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleUserText == null) {
        break missingId;
      }

      id = R.id.tvTittleDesc;
      TextView tvTittleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTittleDesc == null) {
        break missingId;
      }

      id = R.id.tvWhatIsPerson;
      TextView tvWhatIsPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatIsPerson == null) {
        break missingId;
      }

      // All lookups succeeded. The root is cast again for the root field, and the nested bindings
      // take the place of the raw included views.
      return new FragmentMenuV2InviteMemberBinding((ScrollView) rootView, actionCaregiver,
          actionPrimaryCare, binding_actionSendInvite, containerPermission, editEmailAddress,
          floatLabelEmailAddress, imageView24, binding_pcPermission, scrollInviteMember,
          spRoleMemberInvite, binding_toolbar, tvBulletCaregiver, tvPermissionText, tvRoleLevelText,
          tvRoleUserText, tvTittleDesc, tvWhatIsPerson);
    }
    // Only reached via a break. For example, if editEmailAddress is absent, id still equals
    // R.id.editEmailAddress, getResourceName yields a name of the form
    // package:id/editEmailAddress, and later lookups such as the spinner never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
