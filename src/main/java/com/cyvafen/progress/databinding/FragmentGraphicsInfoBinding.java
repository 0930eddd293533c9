/*
 * Holds typed references to the views of the fragment_graphics_info layout, so callers can reach
 * them without doing their own ID lookups. A caller either calls inflate, which builds the view
 * tree and hands its root to bind, or calls bind directly on a root that is already inflated. bind
 * looks up each required child by ID in a fixed order and builds the object only when every one is
 * found; otherwise it throws, naming the first ID it could not find. All fields are final, so the
 * references stay fixed for the life of the object.
 */
package com.cyvafen.progress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.baseandroid.LoadingIndicatorButton;
import com.cyvafen.progress.R;

public final class FragmentGraphicsInfoBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot(). It is private, while the child views are public
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingIndicatorButton gotItBtn;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same object as rootView: bind assigns it by casting the root, not by looking up a child.
   */
  @NonNull
  public final ConstraintLayout nestContainer;

  @NonNull
  public final LinearLayout overTimeInfo;

  @NonNull
  public final LinearLayout overTimeSection;

  /**
   * tvA1 to tvA6 and tvQ1 to tvQ6 are twelve separate text views, each found by its own lookup in
   * bind, so a layout that lacks any one of them makes bind throw.
   */
  @NonNull
  public final TextView tvA1;

  @NonNull
  public final TextView tvA2;

  @NonNull
  public final TextView tvA3;

  @NonNull
  public final TextView tvA4;

  @NonNull
  public final TextView tvA5;

  @NonNull
  public final TextView tvA6;

  @NonNull
  public final TextView tvQ1;

  @NonNull
  public final TextView tvQ2;

  @NonNull
  public final TextView tvQ3;

  @NonNull
  public final TextView tvQ4;

  @NonNull
  public final TextView tvQ5;

  @NonNull
  public final TextView tvQ6;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSubtitleOvertime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, and only after every view has been checked for
   * non-null.
   */
  private FragmentGraphicsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingIndicatorButton gotItBtn, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout nestContainer, @NonNull LinearLayout overTimeInfo,
      @NonNull LinearLayout overTimeSection, @NonNull TextView tvA1, @NonNull TextView tvA2,
      @NonNull TextView tvA3, @NonNull TextView tvA4, @NonNull TextView tvA5,
      @NonNull TextView tvA6, @NonNull TextView tvQ1, @NonNull TextView tvQ2,
      @NonNull TextView tvQ3, @NonNull TextView tvQ4, @NonNull TextView tvQ5,
      @NonNull TextView tvQ6, @NonNull TextView tvSubtitle, @NonNull TextView tvSubtitleOvertime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gotItBtn = gotItBtn;
    this.ivClose = ivClose;
    this.nestContainer = nestContainer;
    this.overTimeInfo = overTimeInfo;
    this.overTimeSection = overTimeSection;
    this.tvA1 = tvA1;
    this.tvA2 = tvA2;
    this.tvA3 = tvA3;
    this.tvA4 = tvA4;
    this.tvA5 = tvA5;
    this.tvA6 = tvA6;
    this.tvQ1 = tvQ1;
    this.tvQ2 = tvQ2;
    this.tvQ3 = tvQ3;
    this.tvQ4 = tvQ4;
    this.tvQ5 = tvQ5;
    this.tvQ6 = tvQ6;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitleOvertime = tvSubtitleOvertime;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGraphicsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach set to false, so the root gets layout params suited to
    // parent without being added yet. Attaching is done explicitly below, which lets both cases
    // share the same bind path.
    View root = inflater.inflate(R.layout.fragment_graphics_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGraphicsInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first. A null result breaks out of this labeled block with
    // id still naming the missing view, and the code after the block reports that ID.
    missingId: {
      id = R.id.gotItBtn;
      // A null result means no view with this ID was found under the root.
      LoadingIndicatorButton gotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotItBtn == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root itself is used as nestContainer. The cast throws ClassCastException if the root
      // is not a ConstraintLayout, and this happens before any later lookup runs.
      ConstraintLayout nestContainer = (ConstraintLayout) rootView;

      id = R.id.overTimeInfo;
      LinearLayout overTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (overTimeInfo == null) {
        break missingId;
      }

      id = R.id.overTimeSection;
      LinearLayout overTimeSection = ViewBindings.findChildViewById(rootView, id);
      if (overTimeSection == null) {
        break missingId;
      }

      id = R.id.tvA1;
      TextView tvA1 = ViewBindings.findChildViewById(rootView, id);
      if (tvA1 == null) {
        break missingId;
      }

      id = R.id.tvA2;
      TextView tvA2 = ViewBindings.findChildViewById(rootView, id);
      if (tvA2 == null) {
        break missingId;
      }

      id = R.id.tvA3;
      TextView tvA3 = ViewBindings.findChildViewById(rootView, id);
      if (tvA3 == null) {
        break missingId;
      }

      id = R.id.tvA4;
      TextView tvA4 = ViewBindings.findChildViewById(rootView, id);
      if (tvA4 == null) {
        break missingId;
      }

      id = R.id.tvA5;
      TextView tvA5 = ViewBindings.findChildViewById(rootView, id);
      if (tvA5 == null) {
        break missingId;
      }

      id = R.id.tvA6;
      TextView tvA6 = ViewBindings.findChildViewById(rootView, id);
      if (tvA6 == null) {
        break missingId;
      }

      id = R.id.tvQ1;
      TextView tvQ1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ1 == null) {
        break missingId;
      }

      id = R.id.tvQ2;
      TextView tvQ2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ2 == null) {
        break missingId;
      }

      id = R.id.tvQ3;
      TextView tvQ3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ3 == null) {
        break missingId;
      }

      id = R.id.tvQ4;
      TextView tvQ4 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ4 == null) {
        break missingId;
      }

      id = R.id.tvQ5;
      TextView tvQ5 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ5 == null) {
        break missingId;
      }

      id = R.id.tvQ6;
      TextView tvQ6 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ6 == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitleOvertime;
      TextView tvSubtitleOvertime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleOvertime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The root is cast again for the rootView
      // field, so rootView and nestContainer hold the same object.
      return new FragmentGraphicsInfoBinding((ConstraintLayout) rootView, gotItBtn, ivClose,
          nestContainer, overTimeInfo, overTimeSection, tvA1, tvA2, tvA3, tvA4, tvA5, tvA6, tvQ1,
          tvQ2, tvQ3, tvQ4, tvQ5, tvQ6, tvSubtitle, tvSubtitleOvertime, tvTitle);
    }
    // Turns the numeric ID into its resource name. For example, a missing tvQ3 gives a name ending
    // in id/tvQ3. Because lookups stop at the first null, the order of lookups decides which ID is
    // reported when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause; it also propagates out of inflate,
    // which calls bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
