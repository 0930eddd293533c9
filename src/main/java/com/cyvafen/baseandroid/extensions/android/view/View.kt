/*
 * Extension that turns a nullable View into a non-null one or throws.
 */
package com.cyvafen.baseandroid.extensions.android.view

import android.view.View

fun View?.requireView(): View {
    if (this != null) {
        return this
    }
    throw IllegalStateException("view is null when expected to be non-null")
}
