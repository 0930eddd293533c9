/*
 * Gives typed access to the fragment_flash_cards layout: three MaterialButtons, a title text view
 * and a ViewPager2, under a ConstraintLayout root. inflate creates the view tree and passes it to
 * bind, which returns a binding only when all five children are present. Otherwise bind throws a
 * NullPointerException naming the first missing child.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.initialassessment.R;

public final class FragmentFlashCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNotYet;

  @NonNull
  public final MaterialButton btnSkipAll;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final TextView tvCardsTitle;

  @NonNull
  public final ViewPager2 vpFlashCards;

  /**
   * Private, so instances come only from bind, and the public final fields never change after
   * construction.
   */
  private FragmentFlashCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNotYet, @NonNull MaterialButton btnSkipAll,
      @NonNull MaterialButton btnYes, @NonNull TextView tvCardsTitle,
      @NonNull ViewPager2 vpFlashCards) {
    this.rootView = rootView;
    this.btnNotYet = btnNotYet;
    this.btnSkipAll = btnSkipAll;
    this.btnYes = btnYes;
    this.tvCardsTitle = tvCardsTitle;
    this.vpFlashCards = vpFlashCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps parent only as the source of layout params. If
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_flash_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashCardsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The buttons are checked before the title and the pager. If btnYes and vpFlashCards are both
    // absent, the error names btnYes.
    missingId: {
      id = R.id.btnNotYet;
      MaterialButton btnNotYet = ViewBindings.findChildViewById(rootView, id);
      if (btnNotYet == null) {
        break missingId;
      }

      id = R.id.btnSkipAll;
      MaterialButton btnSkipAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipAll == null) {
        break missingId;
      }

      id = R.id.btnYes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.tvCardsTitle;
      TextView tvCardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardsTitle == null) {
        break missingId;
      }

      id = R.id.vpFlashCards;
      ViewPager2 vpFlashCards = ViewBindings.findChildViewById(rootView, id);
      if (vpFlashCards == null) {
        break missingId;
      }

      // The success path returns from inside the block, so the code after the block runs only
      // after a break.
      return new FragmentFlashCardsBinding((ConstraintLayout) rootView, btnNotYet, btnSkipAll,
          btnYes, tvCardsTitle, vpFlashCards);
    }
    // id still holds the value assigned just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
