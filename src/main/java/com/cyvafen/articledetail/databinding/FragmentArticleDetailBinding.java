/*
 * Binds the article detail layout to typed fields. inflate builds the view tree from the layout
 * resource, and bind then looks up each required child by ID. The binding holds on to those views
 * for as long as the screen uses them. If any child is absent, bind stops at the first missing one
 * in its fixed lookup order and throws with that ID's resource name, so an incomplete layout fails
 * at bind time rather than later at a field access.
 */
package com.cyvafen.articledetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cyvafen.articledetail.R;

public final class FragmentArticleDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot; bind casts the view it receives to
   * ConstraintLayout to fill this.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton arrowBack;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialButton btnFavorite;

  @NonNull
  public final MaterialButton btnInterest;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final MaterialButton btnUpdateHealth;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private FragmentArticleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton arrowBack, @NonNull MaterialButton btnDone,
      @NonNull MaterialButton btnFavorite, @NonNull MaterialButton btnInterest,
      @NonNull MaterialButton btnShare, @NonNull MaterialButton btnUpdateHealth,
      @NonNull ConstraintLayout content, @NonNull ImageView ivThumbnail,
      @NonNull MaterialCardView materialCardView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvBody,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.btnDone = btnDone;
    this.btnFavorite = btnFavorite;
    this.btnInterest = btnInterest;
    this.btnShare = btnShare;
    this.btnUpdateHealth = btnUpdateHealth;
    this.content = content;
    this.ivThumbnail = ivThumbnail;
    this.materialCardView = materialCardView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching first and adds the view afterwards, so attaching and binding stay
   * two separate steps; bind runs on the new root either way.
   */
  @NonNull
  public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater use the parent's layout params for
    // the root while leaving it detached.
    View root = inflater.inflate(R.layout.fragment_article_detail, parent, false);
    if (attachToParent) {
      // If attachToParent is true the parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view in a fixed order and returns a complete binding only when every one is
   * found; no partially filled binding is ever returned.
   */
  @NonNull
  public static FragmentArticleDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break it still names the view that
    // was not found.
    int id;
    // Any null lookup breaks out of this labeled block to the error path below, skipping the
    // constructor call entirely.
    missingId: {
      id = R.id.arrowBack;
      ImageButton arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // This resource ID is in snake case while the field is camel case, so renaming one side
      // alone breaks the lookup.
      id = R.id.btn_favorite;
      MaterialButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnInterest;
      MaterialButton btnInterest = ViewBindings.findChildViewById(rootView, id);
      if (btnInterest == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnUpdateHealth;
      MaterialButton btnUpdateHealth = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateHealth == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type makes this cast throw a
      // ClassCastException even when all children were found.
      return new FragmentArticleDetailBinding((ConstraintLayout) rootView, arrowBack, btnDone,
          btnFavorite, btnInterest, btnShare, btnUpdateHealth, content, ivThumbnail,
          materialCardView, swipeRefreshLayout, tvBody, tvTitle, view);
    }
    // Turns the numeric ID into its resource name for the message. For example, a layout lacking
    // btnShare breaks out after the five earlier lookups succeed and reports that ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
