/*
 * Gives the navigation interface the fragment built by NpsFragment.newInstance on every call.
 */
package com.cyvafen.nps.navigation

import androidx.fragment.app.Fragment
import com.cyvafen.navigation.INpsNavigationProvider
import com.cyvafen.nps.NpsFragment

class NpsNavigationProvider : INpsNavigationProvider {
    override fun provideNpsFragment(): Fragment = NpsFragment.newInstance()
}
