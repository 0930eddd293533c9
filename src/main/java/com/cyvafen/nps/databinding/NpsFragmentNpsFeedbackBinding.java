/*
 * Exposes nine views of the nps_fragment_nps_feedback layout as public final fields, each non-null
 * once construction succeeds. inflate builds the layout, attaches it to a parent by hand when
 * asked, and passes the root to bind. bind can also be called on a root that was inflated
 * elsewhere. It looks the views up one by one in a fixed order and throws NullPointerException
 * naming the first one it cannot find, so a partly filled holder is never returned.
 */
package com.cyvafen.nps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.nps.R;

public final class NpsFragmentNpsFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the reference is stored; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView rvChoices;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvMaxChars;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind is the only caller, and it has verified every view before passing it here.
   */
  private NpsFragmentNpsFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull EditText etComment, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvChoices, @NonNull NestedScrollView scroll,
      @NonNull TextView tvComment, @NonNull TextView tvMaxChars, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etComment = etComment;
    this.ivClose = ivClose;
    this.rvChoices = rvChoices;
    this.scroll = scroll;
    this.tvComment = tvComment;
    this.tvMaxChars = tvMaxChars;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NpsFragmentNpsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root and not parent;
    // with true, bind would search under and cast the parent instead.
    View root = inflater.inflate(R.layout.nps_fragment_nps_feedback, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpsFragmentNpsFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being searched for, so a break reports exactly that one; for
    // example, if scroll is missing after btn_submit, et_comment, iv_close and rv_choices were
    // found, id ends as R.id.scroll and the four text views after it are never searched.
    missingId: {
      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      // The search is scoped to this rootView, so an iv_close in another layout elsewhere in the
      // window cannot be picked up.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_choices;
      RecyclerView rvChoices = ViewBindings.findChildViewById(rootView, id);
      if (rvChoices == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_max_chars;
      TextView tvMaxChars = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxChars == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      return new NpsFragmentNpsFeedbackBinding((ConstraintLayout) rootView, btnSubmit, etComment,
          ivClose, rvChoices, scroll, tvComment, tvMaxChars, tvSubtitle, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
