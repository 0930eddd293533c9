/*
 * Binds a header layout that consists of one TextView, exposed both as the root and as label,
 * which refer to the same object.
 */
package com.cyvafen.dap.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DapItemMaterialsHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView label;

    private DapItemMaterialsHeaderBinding(@NonNull TextView rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DapItemMaterialsHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when the passed view is not a TextView. No id lookup
        // happens, so any TextView is accepted.
        TextView label = (TextView) rootView;

        return new DapItemMaterialsHeaderBinding((TextView) rootView, label);
    }
}
