/*
 * Binds a row layout whose root is a LinearLayout to typed fields for its chip group and header
 * title. bind looks up each required child by ID in a fixed order and builds the binding only if
 * both are found. Otherwise it throws, naming the first ID that was not found.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.cyvafen.catalog.R;

public final class CatalogItemSearchOptionBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ChipGroup chipGroupOptions;

    public final TextView tvCatalogHeaderTitle;

    private CatalogItemSearchOptionBinding(LinearLayout rootView, ChipGroup chipGroupOptions,
            TextView tvCatalogHeaderTitle) {
        this.rootView = rootView;
        this.chipGroupOptions = chipGroupOptions;
        this.tvCatalogHeaderTitle = tvCatalogHeaderTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CatalogItemSearchOptionBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID that
        // failed, so the code after the block can report exactly which view was missing.
        missingId: {
            id = R.id.chipGroupOptions;
            ChipGroup chipGroupOptions = rootView.findViewById(id);
            if (chipGroupOptions == null) {
                break missingId;
            }

            id = R.id.tvCatalogHeaderTitle;
            TextView tvCatalogHeaderTitle = rootView.findViewById(id);
            if (tvCatalogHeaderTitle == null) {
                break missingId;
            }

            // The cast assumes the root passed in is a LinearLayout; any other root type fails
            // here with a ClassCastException even when both children exist.
            return new CatalogItemSearchOptionBinding((LinearLayout) rootView, chipGroupOptions,
                    tvCatalogHeaderTitle);
        }
        // getResourceName turns the numeric ID into its readable resource name so the error
        // message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
