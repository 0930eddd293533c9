/*
 * Wraps a layout that is a single TextView, where the root and the label are the same view; bind
 * does no child lookup, only a null check and a cast.
 */
package com.cyvafen.dap.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DapItemMaterialBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView label;

    private DapItemMaterialBinding(@NonNull TextView rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DapItemMaterialBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so a null root is rejected
        // explicitly here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView label = (TextView) rootView;

        return new DapItemMaterialBinding((TextView) rootView, label);
    }
}
