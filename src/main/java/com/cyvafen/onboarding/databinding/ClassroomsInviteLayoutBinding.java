/*
 * Gives typed, non-null access to the views of the classrooms invite layout. inflate builds the
 * tree from R.layout.classrooms_invite_layout, optionally adds it to a parent, and passes the root
 * to bind. bind looks up sixteen child views by ID in a fixed order and constructs the binding
 * only when every one is found. The first missing view ends the search and is reported by resource
 * name in a NullPointerException. The root must be a NestedScrollView, which getRoot returns
 * unchanged.
 */
package com.cyvafen.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.baseandroid.LoadingIndicatorButton;
import com.cyvafen.onboarding.R;

/**
 * The constructor is private, so instances come only from bind, and every public field holds a
 * view that was actually found.
 */
public final class ClassroomsInviteLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LoadingIndicatorButton btnAccept;

  @NonNull
  public final LinearLayout bulletContainer1;

  @NonNull
  public final LinearLayout bulletContainer2;

  @NonNull
  public final LinearLayout bulletContainer3;

  @NonNull
  public final LinearLayout bulletContainer4;

  @NonNull
  public final ConstraintLayout bullets;

  /**
   * A ConstraintLayout Group is a helper that sets visibility for the views it references, rather
   * than a container with children of its own.
   */
  @NonNull
  public final Group content;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView tvAccessInsights;

  @NonNull
  public final TextView tvAccessPersonalized;

  @NonNull
  public final TextView tvAccessTracking;

  @NonNull
  public final TextView tvAccessUpdates;

  @NonNull
  public final TextView tvInvitationTitle;

  @NonNull
  public final TextView tvNotRecognize;

  /**
   * Stores the views exactly as given and checks nothing, relying on bind to reject any null
   * before it gets here.
   */
  private ClassroomsInviteLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull LoadingIndicatorButton btnAccept, @NonNull LinearLayout bulletContainer1,
      @NonNull LinearLayout bulletContainer2, @NonNull LinearLayout bulletContainer3,
      @NonNull LinearLayout bulletContainer4, @NonNull ConstraintLayout bullets,
      @NonNull Group content, @NonNull ImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull TextView subtitle, @NonNull TextView tvAccessInsights,
      @NonNull TextView tvAccessPersonalized, @NonNull TextView tvAccessTracking,
      @NonNull TextView tvAccessUpdates, @NonNull TextView tvInvitationTitle,
      @NonNull TextView tvNotRecognize) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.bulletContainer1 = bulletContainer1;
    this.bulletContainer2 = bulletContainer2;
    this.bulletContainer3 = bulletContainer3;
    this.bulletContainer4 = bulletContainer4;
    this.bullets = bullets;
    this.content = content;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.tvAccessInsights = tvAccessInsights;
    this.tvAccessPersonalized = tvAccessPersonalized;
    this.tvAccessTracking = tvAccessTracking;
    this.tvAccessUpdates = tvAccessUpdates;
    this.tvInvitationTitle = tvInvitationTitle;
    this.tvNotRecognize = tvNotRecognize;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsInviteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout parameters. Attaching
    // is then done by hand, which lets bind receive the new root in either case.
    View root = inflater.inflate(R.layout.classrooms_invite_layout, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomsInviteLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID that was not
    // found, and the code after the block reports that ID. The return inside the block runs only
    // when all sixteen lookups succeed.
    missingId: {
      id = R.id.btnAccept;
      // findChildViewById searches the descendants of rootView, not rootView itself. If rootView
      // is not a ViewGroup, every lookup returns null and btnAccept is the ID reported.
      LoadingIndicatorButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      // Example: if btnAccept is found but bulletContainer1 is not, the break leaves id equal to
      // R.id.bulletContainer1 and the fourteen later lookups never run.
      id = R.id.bulletContainer1;
      LinearLayout bulletContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (bulletContainer1 == null) {
        break missingId;
      }

      id = R.id.bulletContainer2;
      LinearLayout bulletContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (bulletContainer2 == null) {
        break missingId;
      }

      id = R.id.bulletContainer3;
      LinearLayout bulletContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (bulletContainer3 == null) {
        break missingId;
      }

      id = R.id.bulletContainer4;
      LinearLayout bulletContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (bulletContainer4 == null) {
        break missingId;
      }

      id = R.id.bullets;
      ConstraintLayout bullets = ViewBindings.findChildViewById(rootView, id);
      if (bullets == null) {
        break missingId;
      }

      id = R.id.content;
      Group content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tvAccessInsights;
      TextView tvAccessInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessInsights == null) {
        break missingId;
      }

      id = R.id.tvAccessPersonalized;
      TextView tvAccessPersonalized = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessPersonalized == null) {
        break missingId;
      }

      id = R.id.tvAccessTracking;
      TextView tvAccessTracking = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessTracking == null) {
        break missingId;
      }

      id = R.id.tvAccessUpdates;
      TextView tvAccessUpdates = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessUpdates == null) {
        break missingId;
      }

      id = R.id.tvInvitationTitle;
      TextView tvInvitationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationTitle == null) {
        break missingId;
      }

      id = R.id.tvNotRecognize;
      TextView tvNotRecognize = ViewBindings.findChildViewById(rootView, id);
      if (tvNotRecognize == null) {
        break missingId;
      }

      // When the layout root is some other view type, this cast throws ClassCastException instead
      // of the missing-view error.
      return new ClassroomsInviteLayoutBinding((NestedScrollView) rootView, btnAccept,
          bulletContainer1, bulletContainer2, bulletContainer3, bulletContainer4, bullets, content,
          imageView, progressBar, subtitle, tvAccessInsights, tvAccessPersonalized,
          tvAccessTracking, tvAccessUpdates, tvInvitationTitle, tvNotRecognize);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message can show, for example, the entry tvNotRecognize.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of both bind and inflate, so callers never receive a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
