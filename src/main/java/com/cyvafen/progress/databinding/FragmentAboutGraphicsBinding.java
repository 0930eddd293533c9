/*
 * Gives typed, non-null access to the views of the fragment_about_graphics layout, including the
 * custom OverviewGraphicComponent. inflate builds the view tree and passes its root to bind, which
 * looks up every required child by id in a fixed order. bind either returns a fully populated
 * instance or throws, naming the first id it could not find. Fields are final, so a binding never
 * changes after construction.
 */
package com.cyvafen.progress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.progress.R;
import com.cyvafen.progress.overview.OverviewGraphicComponent;

public final class FragmentAboutGraphicsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, as the ViewBinding contract expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutGraphicTitleText;

  @NonNull
  public final ImageView bottomRightArrow;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final OverviewGraphicComponent graphicMockUp;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final TextView milestoneCount;

  @NonNull
  public final ImageView milestoneIndicatorBar;

  @NonNull
  public final TextView milestoneProgressText;

  @NonNull
  public final ImageView skillIcon;

  @NonNull
  public final TextView skillName;

  @NonNull
  public final ImageView topRightArrow;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentAboutGraphicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutGraphicTitleText, @NonNull ImageView bottomRightArrow,
      @NonNull TextView descriptionText, @NonNull OverviewGraphicComponent graphicMockUp,
      @NonNull ImageView leftArrow, @NonNull TextView milestoneCount,
      @NonNull ImageView milestoneIndicatorBar, @NonNull TextView milestoneProgressText,
      @NonNull ImageView skillIcon, @NonNull TextView skillName, @NonNull ImageView topRightArrow) {
    this.rootView = rootView;
    this.aboutGraphicTitleText = aboutGraphicTitleText;
    this.bottomRightArrow = bottomRightArrow;
    this.descriptionText = descriptionText;
    this.graphicMockUp = graphicMockUp;
    this.leftArrow = leftArrow;
    this.milestoneCount = milestoneCount;
    this.milestoneIndicatorBar = milestoneIndicatorBar;
    this.milestoneProgressText = milestoneProgressText;
    this.skillIcon = skillIcon;
    this.skillName = skillName;
    this.topRightArrow = topRightArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentAboutGraphicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // what bind needs; a non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_about_graphics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root, or the cast in the final constructor call
   * throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static FragmentAboutGraphicsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The only normal exit from this labeled block is the return at its end, so the code after the
    // block runs only when a lookup has broken out.
    missingId: {
      id = R.id.aboutGraphicTitleText;
      TextView aboutGraphicTitleText = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first null, so if leftArrow and skillName were both absent, id would
      // still hold R.id.leftArrow and only that name would be reported.
      if (aboutGraphicTitleText == null) {
        break missingId;
      }

      id = R.id.bottomRightArrow;
      ImageView bottomRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightArrow == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.graphicMockUp;
      // The result of findChildViewById is cast to the declared type on assignment, so an id bound
      // to a different view class fails here with ClassCastException rather than breaking out.
      OverviewGraphicComponent graphicMockUp = ViewBindings.findChildViewById(rootView, id);
      if (graphicMockUp == null) {
        break missingId;
      }

      id = R.id.leftArrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.milestoneCount;
      TextView milestoneCount = ViewBindings.findChildViewById(rootView, id);
      if (milestoneCount == null) {
        break missingId;
      }

      id = R.id.milestoneIndicatorBar;
      ImageView milestoneIndicatorBar = ViewBindings.findChildViewById(rootView, id);
      if (milestoneIndicatorBar == null) {
        break missingId;
      }

      id = R.id.milestoneProgressText;
      TextView milestoneProgressText = ViewBindings.findChildViewById(rootView, id);
      if (milestoneProgressText == null) {
        break missingId;
      }

      id = R.id.skillIcon;
      ImageView skillIcon = ViewBindings.findChildViewById(rootView, id);
      if (skillIcon == null) {
        break missingId;
      }

      id = R.id.skillName;
      TextView skillName = ViewBindings.findChildViewById(rootView, id);
      if (skillName == null) {
        break missingId;
      }

      id = R.id.topRightArrow;
      ImageView topRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (topRightArrow == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups returned views, which is why every public
      // field can be marked @NonNull.
      return new FragmentAboutGraphicsBinding((ConstraintLayout) rootView, aboutGraphicTitleText,
          bottomRightArrow, descriptionText, graphicMockUp, leftArrow, milestoneCount,
          milestoneIndicatorBar, milestoneProgressText, skillIcon, skillName, topRightArrow);
    }
    // Converts the integer id into its resource name so the message identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails the whole bind instead of producing a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
