/*
 * Gives typed access to the views of the calendar event-detail screen: a back button, a detail
 * list, an error state with a reload button and title, a progress bar, and a loading placeholder.
 * inflate creates the tree from R.layout.classrooms_calendar_fragment_event_detail and hands it to
 * bind. bind resolves each id in turn and stops at the first missing one. The placeholder is
 * wrapped in its own binding, whose bind casts the included view to a ShimmerFrameLayout.
 */
package com.cyvafen.classrooms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.classrooms.R;

public final class ClassroomsCalendarFragmentEventDetailBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so the layout's top element must be a
   * ConstraintLayout or binding throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView detailList;

  @NonNull
  public final LinearLayout errorState;

  /**
   * Included sub-layout. It is exposed as a binding whose getRoot gives the ShimmerFrameLayout,
   * not as the raw view.
   */
  @NonNull
  public final ClassroomsCalendarFragmentEventDetailLoadingPlaceholderBinding loadingPlaceholder;

  @NonNull
  public final ProgressBar progressLiveEventDetail;

  @NonNull
  public final Button reloadMessages;

  @NonNull
  public final TextView reloadTitle;

  private ClassroomsCalendarFragmentEventDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull RecyclerView detailList,
      @NonNull LinearLayout errorState,
      @NonNull ClassroomsCalendarFragmentEventDetailLoadingPlaceholderBinding loadingPlaceholder,
      @NonNull ProgressBar progressLiveEventDetail, @NonNull Button reloadMessages,
      @NonNull TextView reloadTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.detailList = detailList;
    this.errorState = errorState;
    this.loadingPlaceholder = loadingPlaceholder;
    this.progressLiveEventDetail = progressLiveEventDetail;
    this.reloadMessages = reloadMessages;
    this.reloadTitle = reloadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with parent only to get suitable layout parameters and adds the root to parent only
   * when attachToParent is true. A null parent is accepted only when attachToParent is false.
   */
  @NonNull
  public static ClassroomsCalendarFragmentEventDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classrooms_calendar_fragment_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup below follows the same pattern: record the id, search under rootView, and break if
   * the result is null. A missing back_button therefore stops binding before any other view is
   * looked up.
   */
  @NonNull
  public static ClassroomsCalendarFragmentEventDetailBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.detailList;
      RecyclerView detailList = ViewBindings.findChildViewById(rootView, id);
      if (detailList == null) {
        break missingId;
      }

      id = R.id.errorState;
      LinearLayout errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }

      id = R.id.loadingPlaceholder;
      View loadingPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (loadingPlaceholder == null) {
        break missingId;
      }
      // If the included view's top element is not a ShimmerFrameLayout, the cast in this call
      // throws ClassCastException.
      ClassroomsCalendarFragmentEventDetailLoadingPlaceholderBinding binding_loadingPlaceholder = ClassroomsCalendarFragmentEventDetailLoadingPlaceholderBinding.bind(loadingPlaceholder);

      id = R.id.progress_live_event_detail;
      ProgressBar progressLiveEventDetail = ViewBindings.findChildViewById(rootView, id);
      if (progressLiveEventDetail == null) {
        break missingId;
      }

      id = R.id.reloadMessages;
      Button reloadMessages = ViewBindings.findChildViewById(rootView, id);
      if (reloadMessages == null) {
        break missingId;
      }

      id = R.id.reloadTitle;
      TextView reloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (reloadTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which keeps the @NonNull promise on
      // every field.
      return new ClassroomsCalendarFragmentEventDetailBinding((ConstraintLayout) rootView, backButton,
          detailList, errorState, binding_loadingPlaceholder, progressLiveEventDetail, reloadMessages,
          reloadTitle);
    }
    // id still holds the value that failed, so the message names exactly that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
