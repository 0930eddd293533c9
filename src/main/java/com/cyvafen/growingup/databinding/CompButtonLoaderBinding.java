/*
 * Binds the button-with-loader component. bind checks that the button and progress bar children
 * exist by ID and wraps them, with the root FrameLayout, in a binding, or throws naming the first
 * missing ID.
 */
package com.cyvafen.growingup.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.growingup.R;

public final class CompButtonLoaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnActionDefault;

    @NonNull
    public final ProgressBar pgActionDefault;

    /**
     * This is the root view itself, so it always equals what getRoot() returns.
     */
    @NonNull
    public final FrameLayout rlComponentButton;

    private CompButtonLoaderBinding(@NonNull FrameLayout rootView, @NonNull Button btnActionDefault,
                                    @NonNull ProgressBar pgActionDefault,
                                    @NonNull FrameLayout rlComponentButton) {
        this.rootView = rootView;
        this.btnActionDefault = btnActionDefault;
        this.pgActionDefault = pgActionDefault;
        this.rlComponentButton = rlComponentButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompButtonLoaderBinding bind(@NonNull View rootView) {
        // Records the ID under lookup, so after a break the error names the view that was not
        // found; the button is checked before the progress bar.
        int id;
        missingId:
        {
            id = R.id.btnActionDefault;
            Button btnActionDefault = ViewBindings.findChildViewById(rootView, id);
            if (btnActionDefault == null) {
                break missingId;
            }

            id = R.id.pgActionDefault;
            ProgressBar pgActionDefault = ViewBindings.findChildViewById(rootView, id);
            if (pgActionDefault == null) {
                break missingId;
            }

            // No lookup happens here; a root that is not a FrameLayout makes this cast throw
            // ClassCastException.
            FrameLayout rlComponentButton = (FrameLayout) rootView;

            return new CompButtonLoaderBinding((FrameLayout) rootView, btnActionDefault,
                    pgActionDefault, rlComponentButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
