/*
 * Maps the views of a layout with a ScrollView root to typed fields: two MaterialButtons, an
 * ImageView and three TextViews. The class offers only bind, so callers supply a view that has
 * already been inflated. bind checks six children by ID, in a fixed order, and builds the binding
 * only if all of them are found. The first absent child ends bind with a NullPointerException
 * naming that child.
 */
package com.cyvafen.todayplan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.todayplan.R;

public final class DapFragmentVidasDopamineBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ScrollView; getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final MaterialButton btnUnlock;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private DapFragmentVidasDopamineBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnSkip, @NonNull MaterialButton btnUnlock,
      @NonNull ImageView imageView2, @NonNull TextView textView3, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnUnlock = btnUnlock;
    this.imageView2 = imageView2;
    this.textView3 = textView3;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * This is the only way to obtain an instance, and it requires the whole tree to exist already.
   * bind does not inflate or attach anything.
   */
  @NonNull
  public static DapFragmentVidasDopamineBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnSkip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btnUnlock;
      MaterialButton btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only at this point, after all six lookups succeed. A non-ScrollView root
      // throws ClassCastException here.
      return new DapFragmentVidasDopamineBinding((ScrollView) rootView, btnSkip, btnUnlock,
          imageView2, textView3, txtSubtitle, txtTitle);
    }
    // id is whichever ID failed last. For example, if imageView2 is absent, btnSkip and btnUnlock
    // were found, and the message names imageView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
