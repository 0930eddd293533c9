package com.cyvafen.tapv2

import androidx.fragment.app.Fragment

/**
 * Provides the [Fragment] itself
 * as the view model store owner.
 * */
private class TapFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {

    /**
     * Returns the same fragment on every call, so the owner never changes.
     */
    override fun invoke(): Fragment = fragment
}
