/*
 * Returns the affiliates screen as a Fragment for the given Source.
 */
package com.cyvafen.navigation

import androidx.fragment.app.Fragment

import com.cyvafen.model.events.eventvalues.Source

interface IAffiliatesNavigationProvider {
    fun provideAffiliatesFragment(
        source: Source
    ): Fragment
}
