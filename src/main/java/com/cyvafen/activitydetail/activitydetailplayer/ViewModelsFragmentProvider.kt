/*
 * Always returns the fragment it was built with, as a () -> Fragment function.
 */
package com.cyvafen.activitydetail.activitydetailplayer

import androidx.fragment.app.Fragment

internal class ViewModelsFragmentProvider(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
