/*
 * Binds the views of the growing-up activity layout to typed fields. inflate expands the layout,
 * and bind looks up each required child by ID, failing fast with the name of the first missing
 * view. The action button is bound through CompButtonLoaderBinding, so its inner button and
 * progress bar are checked too. The layout root doubles as csGrowingUpContainer.
 */
package com.cyvafen.growingup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.growingup.R;

public final class ActivityGrowingUpBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot(); it is the same object as csGrowingUpContainer.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding for the included button-with-loader component, not a plain view.
     */
    @NonNull
    public final CompButtonLoaderBinding actionButton;

    /**
     * Not looked up by ID: bind casts the root view itself into this field.
     */
    @NonNull
    public final ConstraintLayout csGrowingUpContainer;

    @NonNull
    public final FrameLayout fmContainerGwu;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final Guideline guideline7;

    @NonNull
    public final ImageView ivGwuImage;

    @NonNull
    public final TextView tvGwuFirstDesc;

    @NonNull
    public final TextView tvGwuSecondDesc;

    @NonNull
    public final TextView tvGwuSubTitle;

    @NonNull
    public final TextView tvGwuTitle;

    private ActivityGrowingUpBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull CompButtonLoaderBinding actionButton,
                                     @NonNull ConstraintLayout csGrowingUpContainer, @NonNull FrameLayout fmContainerGwu,
                                     @NonNull Guideline guideline4, @NonNull Guideline guideline7,
                                     @NonNull ImageView ivGwuImage, @NonNull TextView tvGwuFirstDesc,
                                     @NonNull TextView tvGwuSecondDesc, @NonNull TextView tvGwuSubTitle,
                                     @NonNull TextView tvGwuTitle) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.csGrowingUpContainer = csGrowingUpContainer;
        this.fmContainerGwu = fmContainerGwu;
        this.guideline4 = guideline4;
        this.guideline7 = guideline7;
        this.ivGwuImage = ivGwuImage;
        this.tvGwuFirstDesc = tvGwuFirstDesc;
        this.tvGwuSecondDesc = tvGwuSecondDesc;
        this.tvGwuSubTitle = tvGwuSubTitle;
        this.tvGwuTitle = tvGwuTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGrowingUpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGrowingUpBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; when a parent is given, it still lets the inflater
        // build layout params for the root, and attaching is done by hand below. Passing
        // attachToParent as true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_growing_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGrowingUpBinding bind(@NonNull View rootView) {
        // Holds the ID being searched for, so when a lookup fails and control leaves the labelled
        // block, the code after it reports exactly that view.
        int id;
        missingId:
        {
            id = R.id.actionButton;
            View actionButton = ViewBindings.findChildViewById(rootView, id);
            // If actionButton itself is null, the whole block is skipped and the throw below
            // reports R.id.actionButton.
            if (actionButton != null) {
                // The nested bind throws on its own if the component's button or progress bar is
                // missing, before any later view here is checked.
                CompButtonLoaderBinding binding_actionButton = CompButtonLoaderBinding.bind(actionButton);
                // The root itself is the container; a layout whose root is not a ConstraintLayout
                // makes this cast throw ClassCastException.
                ConstraintLayout csGrowingUpContainer = (ConstraintLayout) rootView;

                id = R.id.fmContainerGwu;
                FrameLayout fmContainerGwu = ViewBindings.findChildViewById(rootView, id);
                if (fmContainerGwu == null) {
                    break missingId;
                }

                id = R.id.guideline4;
                Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
                if (guideline4 == null) {
                    break missingId;
                }

                id = R.id.guideline7;
                Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
                if (guideline7 == null) {
                    break missingId;
                }

                id = R.id.ivGwuImage;
                ImageView ivGwuImage = ViewBindings.findChildViewById(rootView, id);
                if (ivGwuImage == null) {
                    break missingId;
                }

                id = R.id.tvGwuFirstDesc;
                TextView tvGwuFirstDesc = ViewBindings.findChildViewById(rootView, id);
                if (tvGwuFirstDesc == null) {
                    break missingId;
                }

                id = R.id.tvGwuSecondDesc;
                TextView tvGwuSecondDesc = ViewBindings.findChildViewById(rootView, id);
                if (tvGwuSecondDesc == null) {
                    break missingId;
                }

                id = R.id.tvGwuSubTitle;
                TextView tvGwuSubTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvGwuSubTitle == null) {
                    break missingId;
                }

                id = R.id.tvGwuTitle;
                TextView tvGwuTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvGwuTitle == null) {
                    break missingId;
                }

                // The root view is passed twice, once as rootView and once as
                // csGrowingUpContainer.
                return new ActivityGrowingUpBinding(csGrowingUpContainer, binding_actionButton,
                        csGrowingUpContainer, fmContainerGwu, guideline4, guideline7, ivGwuImage,
                        tvGwuFirstDesc, tvGwuSecondDesc, tvGwuSubTitle, tvGwuTitle);
            }
        }
        // Turns the numeric ID into its resource name. For example, if only tvGwuTitle is absent,
        // id still holds R.id.tvGwuTitle here and the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
