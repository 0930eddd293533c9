/*
 * View binding for the skill-progress graph layout, whose root is a RelativeLayout holding an
 * image, a percent table, five text views and five plain views. inflate builds the layout and
 * hands its root to bind, which looks up twelve children by id in a fixed order and builds the
 * binding through the private constructor. The first id not found ends the lookups with a
 * NullPointerException naming it. Unlike the fragment binding, no child is an included layout, so
 * every field is a direct view.
 */
package com.cyvafen.skilldetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.skilldetail.R;

public final class SkillDetailFragmentSkillDetailGraphBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSkillProgressGraph;

  @NonNull
  public final TableLayout tbSkillGraphPercent;

  @NonNull
  public final TextView tv10Percent;

  @NonNull
  public final TextView tv25Percent;

  @NonNull
  public final TextView tv75Percent;

  @NonNull
  public final TextView tv90Percent;

  /**
   * Declared as a plain View despite its tv prefix, so bind accepts any view type under this id
   * and callers must cast to use text methods.
   */
  @NonNull
  public final View tvBaby;

  @NonNull
  public final TextView tvYourBabyPercent;

  /**
   * Held as a plain View, like the three fields below, so any view type found under these ids is
   * accepted without a cast failure.
   */
  @NonNull
  public final View v10;

  @NonNull
  public final View v25;

  @NonNull
  public final View v75;

  @NonNull
  public final View v90;

  /**
   * Private, so instances come only from bind or inflate once all twelve views are found.
   */
  private SkillDetailFragmentSkillDetailGraphBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSkillProgressGraph, @NonNull TableLayout tbSkillGraphPercent,
      @NonNull TextView tv10Percent, @NonNull TextView tv25Percent, @NonNull TextView tv75Percent,
      @NonNull TextView tv90Percent, @NonNull View tvBaby, @NonNull TextView tvYourBabyPercent,
      @NonNull View v10, @NonNull View v25, @NonNull View v75, @NonNull View v90) {
    this.rootView = rootView;
    this.ivSkillProgressGraph = ivSkillProgressGraph;
    this.tbSkillGraphPercent = tbSkillGraphPercent;
    this.tv10Percent = tv10Percent;
    this.tv25Percent = tv25Percent;
    this.tv75Percent = tv75Percent;
    this.tv90Percent = tv90Percent;
    this.tvBaby = tvBaby;
    this.tvYourBabyPercent = tvYourBabyPercent;
    this.v10 = v10;
    this.v25 = v25;
    this.v75 = v75;
    this.v90 = v90;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillDetailFragmentSkillDetailGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false keeps the returned view the layout root, which bind casts to
    // RelativeLayout; the parent only supplies layout parameters, and attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.skill_detail_fragment_skill_detail_graph, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and a null parent then throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillDetailFragmentSkillDetailGraphBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so on a null result the exit from this block leaves id
    // naming the missing view; with tv25Percent and v90 both absent, only tv25Percent is reported
    // because the search stops there.
    missingId: {
      id = R.id.ivSkillProgressGraph;
      ImageView ivSkillProgressGraph = ViewBindings.findChildViewById(rootView, id);
      if (ivSkillProgressGraph == null) {
        break missingId;
      }

      id = R.id.tbSkillGraphPercent;
      TableLayout tbSkillGraphPercent = ViewBindings.findChildViewById(rootView, id);
      if (tbSkillGraphPercent == null) {
        break missingId;
      }

      id = R.id.tv10Percent;
      TextView tv10Percent = ViewBindings.findChildViewById(rootView, id);
      if (tv10Percent == null) {
        break missingId;
      }

      id = R.id.tv25Percent;
      TextView tv25Percent = ViewBindings.findChildViewById(rootView, id);
      if (tv25Percent == null) {
        break missingId;
      }

      id = R.id.tv75Percent;
      TextView tv75Percent = ViewBindings.findChildViewById(rootView, id);
      if (tv75Percent == null) {
        break missingId;
      }

      id = R.id.tv90Percent;
      TextView tv90Percent = ViewBindings.findChildViewById(rootView, id);
      if (tv90Percent == null) {
        break missingId;
      }

      id = R.id.tvBaby;
      View tvBaby = ViewBindings.findChildViewById(rootView, id);
      if (tvBaby == null) {
        break missingId;
      }

      id = R.id.tvYourBabyPercent;
      TextView tvYourBabyPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvYourBabyPercent == null) {
        break missingId;
      }

      id = R.id.v10;
      View v10 = ViewBindings.findChildViewById(rootView, id);
      if (v10 == null) {
        break missingId;
      }

      id = R.id.v25;
      View v25 = ViewBindings.findChildViewById(rootView, id);
      if (v25 == null) {
        break missingId;
      }

      id = R.id.v75;
      View v75 = ViewBindings.findChildViewById(rootView, id);
      if (v75 == null) {
        break missingId;
      }

      id = R.id.v90;
      View v90 = ViewBindings.findChildViewById(rootView, id);
      if (v90 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, only after all twelve
      // lookups have succeeded.
      return new SkillDetailFragmentSkillDetailGraphBinding((RelativeLayout) rootView,
          ivSkillProgressGraph, tbSkillGraphPercent, tv10Percent, tv25Percent, tv75Percent,
          tv90Percent, tvBaby, tvYourBabyPercent, v10, v25, v75, v90);
    }
    // getResourceName turns the int id back into its full resource name so the message names the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
