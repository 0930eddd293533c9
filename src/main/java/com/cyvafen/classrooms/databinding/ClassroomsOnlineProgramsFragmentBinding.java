/*
 * Binds the online-programs screen layout: an ads container, a list, an error panel with a reload
 * button and title, and a nested shimmer placeholder. inflate() creates the view tree and hands it
 * to bind(). bind() finds each required child by id in a fixed order, stops at the first one
 * missing, and reports it by resource name. The placeholder child is bound by
 * ClassroomsOnlineProgramsPlaceholderBinding, so its own rules apply too.
 */
package com.cyvafen.classrooms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.classrooms.R;

public final class ClassroomsOnlineProgramsFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout adsContainer;

  public final LinearLayout errorState;

  public final RecyclerView onlinePrograms;

  public final Button reloadMessages;

  public final TextView reloadTitle;

  public final ClassroomsOnlineProgramsPlaceholderBinding shimmerLoading;

  private ClassroomsOnlineProgramsFragmentBinding(ConstraintLayout rootView,
      FrameLayout adsContainer, LinearLayout errorState,
      RecyclerView onlinePrograms, Button reloadMessages,
      TextView reloadTitle,
      ClassroomsOnlineProgramsPlaceholderBinding shimmerLoading) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.errorState = errorState;
    this.onlinePrograms = onlinePrograms;
    this.reloadMessages = reloadMessages;
    this.reloadTitle = reloadTitle;
    this.shimmerLoading = shimmerLoading;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ClassroomsOnlineProgramsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which bind() needs. The root is attached by hand afterwards, so with attachToParent true a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.classrooms_online_programs_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ClassroomsOnlineProgramsFragmentBinding bind(View rootView) {
    // Each lookup writes its id here before checking the result, so after a break this holds the
    // id that failed. For example, if reloadMessages is missing, the error names that id and not
    // the ones found before it.
    int id;
    missingId: {
      id = R.id.adsContainer;
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.errorState;
      LinearLayout errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }

      id = R.id.online_programs;
      RecyclerView onlinePrograms = ViewBindings.findChildViewById(rootView, id);
      if (onlinePrograms == null) {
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

      id = R.id.shimmerLoading;
      // The lookup is typed as a plain View because the placeholder binding below does its own
      // cast to ShimmerFrameLayout.
      View shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }
      ClassroomsOnlineProgramsPlaceholderBinding binding_shimmerLoading = ClassroomsOnlineProgramsPlaceholderBinding.bind(shimmerLoading);

      return new ClassroomsOnlineProgramsFragmentBinding((ConstraintLayout) rootView, adsContainer,
          errorState, onlinePrograms, reloadMessages, reloadTitle, binding_shimmerLoading);
    }
    // Any missing child, including the shimmer placeholder, ends here with a NullPointerException
    // that names its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
