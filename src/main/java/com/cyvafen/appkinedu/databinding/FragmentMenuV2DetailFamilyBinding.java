/*
 * Wraps the family detail screen's view tree, built from the fragment_menu_v2_detail_family
 * layout, in one object whose final fields point at its views. inflate creates the tree and passes
 * its root to bind. bind looks up each required view below the root, wraps the two included
 * sub-layouts in their own bindings, and uses the root itself as the scroll view field. When a
 * required view is missing, bind throws a NullPointerException that names its id instead of
 * returning a partly filled binding.
 */
package com.cyvafen.appkinedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.appkinedu.R;

/**
 * Built only through bind, so every field is non-null; the object holds references to views that
 * also live in the inflated tree.
 */
public final class FragmentMenuV2DetailFamilyBinding implements ViewBinding {
  /**
   * The ScrollView root; the scrollDetailFamily field below refers to this same object.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A binding for an included sub-layout; its inner views are reached through that object's fields
   * rather than from here.
   */
  @NonNull
  public final CompButtonLoaderBinding actionDefault;

  @NonNull
  public final TextView actionDeleteFamily;

  @NonNull
  public final TextView actionMakeDefaultFamily;

  @NonNull
  public final FrameLayout actionPicture;

  @NonNull
  public final LinearLayout containerAction;

  @NonNull
  public final EditText editNameFamily;

  @NonNull
  public final ImageView ivFamilyPicture;

  @NonNull
  public final ImageView ivIconCamera;

  @NonNull
  public final ProgressBar pgbListMemberships;

  @NonNull
  public final RecyclerView rvFamilies;

  /**
   * Not a separate child view: bind stores the root here, so getRoot() and this field return the
   * same ScrollView.
   */
  @NonNull
  public final ScrollView scrollDetailFamily;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * The included toolbar sub-layout, wrapped like actionDefault.
   */
  @NonNull
  public final SimpleToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvActionMembersText;

  @NonNull
  public final TextView tvFamilyMemberText;

  @NonNull
  public final TextView tvNameFamily;

  @NonNull
  public final TextView tvNameText;

  @NonNull
  public final TextView tvPremiumAccountCondition;

  private FragmentMenuV2DetailFamilyBinding(@NonNull ScrollView rootView,
      @NonNull CompButtonLoaderBinding actionDefault, @NonNull TextView actionDeleteFamily,
      @NonNull TextView actionMakeDefaultFamily, @NonNull FrameLayout actionPicture,
      @NonNull LinearLayout containerAction, @NonNull EditText editNameFamily,
      @NonNull ImageView ivFamilyPicture, @NonNull ImageView ivIconCamera,
      @NonNull ProgressBar pgbListMemberships, @NonNull RecyclerView rvFamilies,
      @NonNull ScrollView scrollDetailFamily, @NonNull LinearLayout textContainer,
      @NonNull SimpleToolbarLayoutBinding toolbar, @NonNull TextView tvActionMembersText,
      @NonNull TextView tvFamilyMemberText, @NonNull TextView tvNameFamily,
      @NonNull TextView tvNameText, @NonNull TextView tvPremiumAccountCondition) {
    this.rootView = rootView;
    this.actionDefault = actionDefault;
    this.actionDeleteFamily = actionDeleteFamily;
    this.actionMakeDefaultFamily = actionMakeDefaultFamily;
    this.actionPicture = actionPicture;
    this.containerAction = containerAction;
    this.editNameFamily = editNameFamily;
    this.ivFamilyPicture = ivFamilyPicture;
    this.ivIconCamera = ivIconCamera;
    this.pgbListMemberships = pgbListMemberships;
    this.rvFamilies = rvFamilies;
    this.scrollDetailFamily = scrollDetailFamily;
    this.textContainer = textContainer;
    this.toolbar = toolbar;
    this.tvActionMembersText = tvActionMembersText;
    this.tvFamilyMemberText = tvFamilyMemberText;
    this.tvNameFamily = tvNameFamily;
    this.tvNameText = tvNameText;
    this.tvPremiumAccountCondition = tvPremiumAccountCondition;
  }

  /**
   * Returns the view that bind was given, typed as ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuV2DetailFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root itself, which bind needs; with true
    // the call would return parent, and the lookups would run against the wrong view.
    View root = inflater.inflate(R.layout.fragment_menu_v2_detail_family, parent, false);
    // Here parent must be non-null, since it is dereferenced when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuV2DetailFamilyBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that, after a break, the message below can name the
    // view that was not found.
    int id;
    // Any null lookup breaks out of this block. The lookups run in a fixed order, so with several
    // views missing, the first in that order is the one reported.
    missingId: {
      id = R.id.actionDefault;
      View actionDefault = ViewBindings.findChildViewById(rootView, id);
      if (actionDefault == null) {
        break missingId;
      }
      // The nested binding resolves the included layout's own children starting from the view
      // found above.
      CompButtonLoaderBinding binding_actionDefault = CompButtonLoaderBinding.bind(actionDefault);

      id = R.id.actionDeleteFamily;
      TextView actionDeleteFamily = ViewBindings.findChildViewById(rootView, id);
      if (actionDeleteFamily == null) {
        break missingId;
      }

      id = R.id.actionMakeDefaultFamily;
      TextView actionMakeDefaultFamily = ViewBindings.findChildViewById(rootView, id);
      if (actionMakeDefaultFamily == null) {
        break missingId;
      }

      id = R.id.actionPicture;
      FrameLayout actionPicture = ViewBindings.findChildViewById(rootView, id);
      if (actionPicture == null) {
        break missingId;
      }

      id = R.id.containerAction;
      LinearLayout containerAction = ViewBindings.findChildViewById(rootView, id);
      if (containerAction == null) {
        break missingId;
      }

      id = R.id.editNameFamily;
      EditText editNameFamily = ViewBindings.findChildViewById(rootView, id);
      if (editNameFamily == null) {
        break missingId;
      }

      id = R.id.ivFamilyPicture;
      ImageView ivFamilyPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyPicture == null) {
        break missingId;
      }

      id = R.id.ivIconCamera;
      ImageView ivIconCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCamera == null) {
        break missingId;
      }

      id = R.id.pgbListMemberships;
      ProgressBar pgbListMemberships = ViewBindings.findChildViewById(rootView, id);
      if (pgbListMemberships == null) {
        break missingId;
      }

      id = R.id.rvFamilies;
      RecyclerView rvFamilies = ViewBindings.findChildViewById(rootView, id);
      if (rvFamilies == null) {
        break missingId;
      }

      // The root itself is the scroll view.
      ScrollView scrollDetailFamily = (ScrollView) rootView;

      // findChildViewById searches only below the root, which is why the scroll view above is
      // taken by casting the root; no id is checked for it, so it can never be the reported
      // missing view.
      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the toolbar include the same way as actionDefault.
      SimpleToolbarLayoutBinding binding_toolbar = SimpleToolbarLayoutBinding.bind(toolbar);

      id = R.id.tvActionMembersText;
      TextView tvActionMembersText = ViewBindings.findChildViewById(rootView, id);
      if (tvActionMembersText == null) {
        break missingId;
      }

      id = R.id.tvFamilyMemberText;
      TextView tvFamilyMemberText = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyMemberText == null) {
        break missingId;
      }

      id = R.id.tvNameFamily;
      TextView tvNameFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFamily == null) {
        break missingId;
      }

      id = R.id.tvNameText;
      TextView tvNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvNameText == null) {
        break missingId;
      }

      id = R.id.tvPremiumAccountCondition;
      TextView tvPremiumAccountCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumAccountCondition == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast fails with ClassCastException if the
      // root is not a ScrollView, as does the earlier cast for scrollDetailFamily.
      return new FragmentMenuV2DetailFamilyBinding((ScrollView) rootView, binding_actionDefault,
          actionDeleteFamily, actionMakeDefaultFamily, actionPicture, containerAction, editNameFamily,
          ivFamilyPicture, ivIconCamera, pgbListMemberships, rvFamilies, scrollDetailFamily,
          textContainer, binding_toolbar, tvActionMembersText, tvFamilyMemberText, tvNameFamily,
          tvNameText, tvPremiumAccountCondition);
    }
    // Converts the numeric id into its resource name, such as com.cyvafen.appkinedu:id/tvNameText,
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here stops a layout without a required view at bind time, rather than leaving a null
    // field to fail on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
