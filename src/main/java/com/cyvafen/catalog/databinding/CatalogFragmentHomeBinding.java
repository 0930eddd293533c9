/*
 * Turns an already-inflated view tree, whose root must be a MotionLayout, into one object holding
 * typed references to its eight required child views: five buttons, a fragment container, a
 * Compose host view and a toggle group. The static bind method is the only way to build it. It
 * looks up each child by resource ID and either returns a binding with every field set or throws,
 * naming the first ID it could not find. After that the binding only hands out the stored
 * references, and getRoot returns the root view itself.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.cyvafen.catalog.R;

public final class CatalogFragmentHomeBinding implements ViewBinding {
  /**
   * Typed as MotionLayout because bind casts the given root to that type; getRoot returns this
   * same instance.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final MaterialButton btnActivities;

  @NonNull
  public final MaterialButton btnClasses;

  @NonNull
  public final MaterialButton btnFavorites;

  @NonNull
  public final MaterialButton btnMasterClass;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * A ComposeView is an ordinary View that hosts Compose content, so it can sit in this view-based
   * layout next to the buttons.
   */
  @NonNull
  public final ComposeView interestBottomSheetContainer;

  @NonNull
  public final MaterialButtonToggleGroup mbtTabs;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private CatalogFragmentHomeBinding(@NonNull MotionLayout rootView,
      @NonNull MaterialButton btnActivities, @NonNull MaterialButton btnClasses,
      @NonNull MaterialButton btnFavorites, @NonNull MaterialButton btnMasterClass,
      @NonNull MaterialButton btnSearch, @NonNull FragmentContainerView fragmentContainer,
      @NonNull ComposeView interestBottomSheetContainer,
      @NonNull MaterialButtonToggleGroup mbtTabs) {
    this.rootView = rootView;
    this.btnActivities = btnActivities;
    this.btnClasses = btnClasses;
    this.btnFavorites = btnFavorites;
    this.btnMasterClass = btnMasterClass;
    this.btnSearch = btnSearch;
    this.fragmentContainer = fragmentContainer;
    this.interestBottomSheetContainer = interestBottomSheetContainer;
    this.mbtTabs = mbtTabs;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Only rootView's children are searched, and a missing one throws NullPointerException instead
   * of returning null, so callers never receive a partly filled binding.
   */
  @NonNull
  public static CatalogFragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the ID that failed.
    // For example, if btnActivities and btnClasses are found but btnFavorites is not, id is
    // R.id.btnFavorites when the code below runs.
    missingId: {
      id = R.id.btnActivities;
      MaterialButton btnActivities = ViewBindings.findChildViewById(rootView, id);
      if (btnActivities == null) {
        break missingId;
      }

      id = R.id.btnClasses;
      MaterialButton btnClasses = ViewBindings.findChildViewById(rootView, id);
      if (btnClasses == null) {
        break missingId;
      }

      id = R.id.btnFavorites;
      MaterialButton btnFavorites = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorites == null) {
        break missingId;
      }

      id = R.id.btnMasterClass;
      MaterialButton btnMasterClass = ViewBindings.findChildViewById(rootView, id);
      if (btnMasterClass == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.interest_bottom_sheet_container;
      ComposeView interestBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (interestBottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.mbtTabs;
      MaterialButtonToggleGroup mbtTabs = ViewBindings.findChildViewById(rootView, id);
      if (mbtTabs == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. Only the children were checked, so this cast
      // throws ClassCastException if the root is not a MotionLayout.
      return new CatalogFragmentHomeBinding((MotionLayout) rootView, btnActivities, btnClasses,
          btnFavorites, btnMasterClass, btnSearch, fragmentContainer, interestBottomSheetContainer,
          mbtTabs);
    }
    // Converts the numeric ID into its full resource name, so the exception message names the view
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
