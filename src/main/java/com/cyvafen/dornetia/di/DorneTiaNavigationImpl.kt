/*
 * Implements the DorneTiaNavigation contract by returning a DorneTiaHomeFragment created through
 * its newInstance factory.
 */
package com.cyvafen.dornetia.di

import androidx.fragment.app.Fragment
import com.cyvafen.navigation.DorneTiaNavigation
import com.cyvafen.navigation.model.paywall.Flow
import com.cyvafen.dornetia.DorneTiaHomeFragment

class DorneTiaNavigationImpl : DorneTiaNavigation {
    /**
     * Passes placement, paymentPath and source to newInstance in that same order.
     */
    override fun dorneTiaHomeFragment(placement: String, paymentPath: String, source: String, flow: Flow): Fragment =
        DorneTiaHomeFragment.newInstance(placement, paymentPath, source)
}
