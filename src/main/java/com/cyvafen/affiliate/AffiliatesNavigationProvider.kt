/*
 * Gives the navigation layer an AffiliatesFragment, passing the Source's string value into the
 * fragment's arguments.
 */
package com.cyvafen.affiliate

import androidx.fragment.app.Fragment
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IAffiliatesNavigationProvider

class AffiliatesNavigationProvider: IAffiliatesNavigationProvider {
    override fun provideAffiliatesFragment(source: Source): Fragment {
        return AffiliatesFragment.newInstance(source.value)
    }
}
