/*
 * Holds typed references to the views of the dap_activity_dopamine layout. Either inflate overload
 * builds the view tree and passes it to bind, and bind can also wrap a tree inflated elsewhere.
 * bind finds each child by ID, stops at the first one that is absent, and otherwise hands them all
 * to the private constructor. The root RelativeLayout also serves as dopamineContainer, so the two
 * refer to the same view.
 */
package com.cyvafen.todayplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.todayplan.R;

public final class DapActivityDopamineBinding implements ViewBinding {
  /**
   * The same view as dopamineContainer; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dopamineAction;

  @NonNull
  public final RelativeLayout dopamineContainer;

  @NonNull
  public final ImageView dopamineImage;

  @NonNull
  public final TextView dopamineSubTitle;

  @NonNull
  public final TextView dopamineTitle;

  private DapActivityDopamineBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dopamineAction, @NonNull RelativeLayout dopamineContainer,
      @NonNull ImageView dopamineImage, @NonNull TextView dopamineSubTitle,
      @NonNull TextView dopamineTitle) {
    this.rootView = rootView;
    this.dopamineAction = dopamineAction;
    this.dopamineContainer = dopamineContainer;
    this.dopamineImage = dopamineImage;
    this.dopamineSubTitle = dopamineSubTitle;
    this.dopamineTitle = dopamineTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DapActivityDopamineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DapActivityDopamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so it returns the layout's own top view for bind; the
    // parent only supplies layout params. Passing true requires a non-null parent, because addView
    // is then called on it.
    View root = inflater.inflate(R.layout.dap_activity_dopamine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DapActivityDopamineBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.dopamineAction;
      Button dopamineAction = ViewBindings.findChildViewById(rootView, id);
      if (dopamineAction == null) {
        break missingId;
      }

      // The container is not looked up: the root itself, cast to RelativeLayout, fills this role.
      // A root of another type throws ClassCastException at this cast, before the remaining
      // lookups run.
      RelativeLayout dopamineContainer = (RelativeLayout) rootView;

      id = R.id.dopamineImage;
      ImageView dopamineImage = ViewBindings.findChildViewById(rootView, id);
      if (dopamineImage == null) {
        break missingId;
      }

      id = R.id.dopamineSubTitle;
      TextView dopamineSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (dopamineSubTitle == null) {
        break missingId;
      }

      id = R.id.dopamineTitle;
      TextView dopamineTitle = ViewBindings.findChildViewById(rootView, id);
      if (dopamineTitle == null) {
        break missingId;
      }

      return new DapActivityDopamineBinding((RelativeLayout) rootView, dopamineAction,
          dopamineContainer, dopamineImage, dopamineSubTitle, dopamineTitle);
    }
    // id still holds the last ID tried when the block was left. For example, if dopamineAction is
    // found but dopamineImage is not, the message names dopamineImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
