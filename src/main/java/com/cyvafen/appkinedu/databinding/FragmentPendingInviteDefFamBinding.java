/*
 * Holds typed references to the views of the fragment_pending_invite_def_fam layout, so callers
 * reach them without repeated lookups. inflate builds the view tree, adds it to a parent if asked,
 * and hands the root to bind. bind finds each required child by id and wraps the accept button's
 * view in a CompButtonLoaderBinding. Only after every lookup succeeds does it build the object. A
 * missing child stops bind with a NullPointerException naming that id, so a returned instance has
 * every field filled.
 */
package com.cyvafen.appkinedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.appkinedu.R;

/**
 * All fields are final and set once by the private constructor, and only bind calls that
 * constructor.
 */
public final class FragmentPendingInviteDefFamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the button's own layout rather than a plain View; the button's inner
   * views are reached through this object.
   */
  @NonNull
  public final CompButtonLoaderBinding btnAccept;

  @NonNull
  public final ImageView ivDefaultBabyWatch;

  @NonNull
  public final LinearLayout llyDefaultActionBtn;

  @NonNull
  public final ImageView tvDefaultArrow1;

  @NonNull
  public final ImageView tvDefaultArrow2;

  @NonNull
  public final TextView tvDefaultDecline;

  @NonNull
  public final TextView tvDefaultDescription;

  @NonNull
  public final TextView tvDefaultDescription2;

  @NonNull
  public final TextView tvDefaultQuestion;

  @NonNull
  public final TextView tvDefaultTitle;

  private FragmentPendingInviteDefFamBinding(@NonNull RelativeLayout rootView,
      @NonNull CompButtonLoaderBinding btnAccept, @NonNull ImageView ivDefaultBabyWatch,
      @NonNull LinearLayout llyDefaultActionBtn, @NonNull ImageView tvDefaultArrow1,
      @NonNull ImageView tvDefaultArrow2, @NonNull TextView tvDefaultDecline,
      @NonNull TextView tvDefaultDescription, @NonNull TextView tvDefaultDescription2,
      @NonNull TextView tvDefaultQuestion, @NonNull TextView tvDefaultTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.ivDefaultBabyWatch = ivDefaultBabyWatch;
    this.llyDefaultActionBtn = llyDefaultActionBtn;
    this.tvDefaultArrow1 = tvDefaultArrow1;
    this.tvDefaultArrow2 = tvDefaultArrow2;
    this.tvDefaultDecline = tvDefaultDecline;
    this.tvDefaultDescription = tvDefaultDescription;
    this.tvDefaultDescription2 = tvDefaultDescription2;
    this.tvDefaultQuestion = tvDefaultQuestion;
    this.tvDefaultTitle = tvDefaultTitle;
  }

  /**
   * Returns the root that bind received. bind casts that root to RelativeLayout, so a layout with
   * any other root type fails there with ClassCastException.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is always told not to attach, and the root is added by hand afterwards. Passing
   * parent still lets the inflater build layout parameters suited to it. When attachToParent is
   * true, parent must be non-null or addView throws.
   */
  @NonNull
  public static FragmentPendingInviteDefFamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pending_invite_def_fam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingInviteDefFamBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id holding the view that failed. If
    // several views are missing, the earliest one in this order is reported.
    missingId: {
      id = R.id.btn_accept;
      View btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }
      // The button view becomes its own nested binding here, before the remaining nine lookups
      // run.
      CompButtonLoaderBinding binding_btnAccept = CompButtonLoaderBinding.bind(btnAccept);

      id = R.id.ivDefaultBabyWatch;
      ImageView ivDefaultBabyWatch = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultBabyWatch == null) {
        break missingId;
      }

      id = R.id.llyDefaultActionBtn;
      LinearLayout llyDefaultActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (llyDefaultActionBtn == null) {
        break missingId;
      }

      id = R.id.tvDefaultArrow1;
      ImageView tvDefaultArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultArrow1 == null) {
        break missingId;
      }

      id = R.id.tvDefaultArrow2;
      ImageView tvDefaultArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultArrow2 == null) {
        break missingId;
      }

      id = R.id.tvDefaultDecline;
      TextView tvDefaultDecline = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultDecline == null) {
        break missingId;
      }

      id = R.id.tvDefaultDescription;
      TextView tvDefaultDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultDescription == null) {
        break missingId;
      }

      id = R.id.tvDefaultDescription2;
      TextView tvDefaultDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultDescription2 == null) {
        break missingId;
      }

      id = R.id.tvDefaultQuestion;
      TextView tvDefaultQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultQuestion == null) {
        break missingId;
      }

      id = R.id.tvDefaultTitle;
      TextView tvDefaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root is cast only here, after the
      // children have been checked.
      return new FragmentPendingInviteDefFamBinding((RelativeLayout) rootView, binding_btnAccept,
          ivDefaultBabyWatch, llyDefaultActionBtn, tvDefaultArrow1, tvDefaultArrow2, tvDefaultDecline,
          tvDefaultDescription, tvDefaultDescription2, tvDefaultQuestion, tvDefaultTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
