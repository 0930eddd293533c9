/*
 * Holds typed references to the views of the activity_change_dialog_fragment layout. inflate turns
 * the layout into a view tree and passes its root to bind, which looks up each required child by
 * id in a fixed order, wraps the nested button-loader view in its own binding, and either returns
 * a binding or throws naming the first id it could not find.
 */
package com.cyvafen.activitydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.activitydetail.R;

public final class ActivityChangeDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RecyclerView rvItemSuggestion;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ActivityChangeDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull CompButtonLoaderBinding playerMilestoneAction,
      @NonNull ProgressBar progressBar2, @NonNull RecyclerView rvItemSuggestion,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.progressBar2 = progressBar2;
    this.rvItemSuggestion = rvItemSuggestion;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is left to the
    // next step because inflating with attach on would return the parent, not the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.activity_change_dialog_fragment, parent, false);
    // Callers passing true must also pass a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeDialogFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.playerMilestoneAction;
      View playerMilestoneAction = rootView.findViewById(id);
      if (playerMilestoneAction == null) {
        break missingId;
      }
      // The nested view is checked for presence first so a missing include is reported by its own
      // id; its inner button and progress bar are then checked by CompButtonLoaderBinding.bind,
      // which throws on its own.
      CompButtonLoaderBinding binding_playerMilestoneAction = CompButtonLoaderBinding.bind(playerMilestoneAction);

      id = R.id.progressBar2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.rvItemSuggestion;
      RecyclerView rvItemSuggestion = rootView.findViewById(id);
      if (rvItemSuggestion == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityChangeDialogFragmentBinding((RelativeLayout) rootView, ivClose,
          binding_playerMilestoneAction, progressBar2, rvItemSuggestion, subtitle, title);
    }
    // id still holds the last id tried, so the message names the first missing view, e.g.
    // progressBar2 when the close icon and loader were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
