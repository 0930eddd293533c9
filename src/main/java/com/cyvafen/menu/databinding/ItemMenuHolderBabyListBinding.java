/*
 * Binds a baby-list holder row, made of a progress bar, a RecyclerView and a description text,
 * under a ConstraintLayout root. bind is the only factory: it takes a root that is already
 * inflated and looks up the three views by id. It returns a holder of final references, or throws,
 * naming the first view that is absent.
 */
package com.cyvafen.menu.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.menu.R;

public final class ItemMenuHolderBabyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pgbListBabies;

  @NonNull
  public final RecyclerView rvBabiesFamily;

  @NonNull
  public final TextView tvActionDescription;

  private ItemMenuHolderBabyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pgbListBabies, @NonNull RecyclerView rvBabiesFamily,
      @NonNull TextView tvActionDescription) {
    this.rootView = rootView;
    this.pgbListBabies = pgbListBabies;
    this.rvBabiesFamily = rvBabiesFamily;
    this.tvActionDescription = tvActionDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuHolderBabyListBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to report its resource name.
    int id;
    missingId: {
      // The progress bar is searched first; if it is absent, the error names pgbListBabies and the
      // list is never looked up.
      id = R.id.pgbListBabies;
      ProgressBar pgbListBabies = ViewBindings.findChildViewById(rootView, id);
      if (pgbListBabies == null) {
        break missingId;
      }

      id = R.id.rvBabiesFamily;
      RecyclerView rvBabiesFamily = ViewBindings.findChildViewById(rootView, id);
      if (rvBabiesFamily == null) {
        break missingId;
      }

      id = R.id.tvActionDescription;
      TextView tvActionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDescription == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views, which the @NonNull fields
      // rely on.
      return new ItemMenuHolderBabyListBinding((ConstraintLayout) rootView, pgbListBabies,
          rvBabiesFamily, tvActionDescription);
    }
    // Builds the message from the resource name of whichever id was assigned last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
