package com.cyvafen.gdpr.navigation

import androidx.fragment.app.Fragment
import com.cyvafen.gdpr.GDPRFragment
import com.cyvafen.navigation.IGDPRNavigationProvider

/**
 * Hands onboarding the GDPR consent screen for the credentials of the account being created.
 */
class GDPRNavigationProvider : IGDPRNavigationProvider {
    override fun gdprFragment(email: String, password: String): Fragment =
        GDPRFragment.newInstance(email, password)
}
