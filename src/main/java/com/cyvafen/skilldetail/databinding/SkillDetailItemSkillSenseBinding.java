/*
 * Holds typed references to a LinearLayout row with one image and two text views, named senseName
 * and senseAmProgress. inflate builds skill_detail_item_skill_sense, attaches it only when asked,
 * and hands the root to bind. bind finds the three children by id, casts the root to LinearLayout
 * and stores everything in final fields. Any absent id stops binding with a NullPointerException
 * that names the resource.
 */
package com.cyvafen.skilldetail.databinding;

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

import com.cyvafen.skilldetail.R;

public final class SkillDetailItemSkillSenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView senseAmProgress;

  @NonNull
  public final TextView senseName;

  private SkillDetailItemSkillSenseBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView senseAmProgress, @NonNull TextView senseName) {
    this.rootView = rootView;
    this.image = image;
    this.senseAmProgress = senseAmProgress;
    this.senseName = senseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillDetailItemSkillSenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the false flag defers attachment to the addView
    // call, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.skill_detail_item_skill_sense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillDetailItemSkillSenseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.senseAmProgress;
      TextView senseAmProgress = ViewBindings.findChildViewById(rootView, id);
      if (senseAmProgress == null) {
        break missingId;
      }

      id = R.id.senseName;
      TextView senseName = ViewBindings.findChildViewById(rootView, id);
      if (senseName == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout, otherwise
      // ClassCastException is thrown instead of a binding.
      return new SkillDetailItemSkillSenseBinding((LinearLayout) rootView, image, senseAmProgress,
          senseName);
    }
    // Only the first failing id is reported. If senseAmProgress and senseName are both missing,
    // the message names senseAmProgress because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
