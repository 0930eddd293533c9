/*
 * Supplies the in-app message fragments to navigation code through the IInappNavigationProvider
 * contract, passing each argument unchanged to the matching factory.
 */
package com.cyvafen.inapps.di

import com.cyvafen.inapps.InappFragment
import com.cyvafen.inapps.v2.IAMFragment
import com.cyvafen.navigation.IInappNavigationProvider

/**
 * Builds the in-app fragments through their newInstance factories.
 */
class InappNavigationProvider : IInappNavigationProvider {
    override fun provideInappFragment(id: Int, title: String, img: String, subtitle: String): InappFragment =
        InappFragment.newInstance(id, title, img, subtitle)

    override fun provideIAMFragment(enabled: Boolean): IAMFragment = IAMFragment.newInstance(enabled)
}
