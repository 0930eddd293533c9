/*
 * Contract supplying onboarding Fragments: a profile creation screen, two invite screens (one
 * driven by a Membership, one by a code) and a newsletter screen.
 */
package com.cyvafen.navigation

import androidx.fragment.app.Fragment
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.membership.Membership
import com.cyvafen.navigation.model.onboarding.classrooms.AcceptedDestination
import com.cyvafen.navigation.model.onboarding.classrooms.RejectedDestination

interface IOnboardingNavigationProvider {
    /**
     * isFromProviderLogin defaults to false only here; the by-code variant requires it, and only
     * this method takes isDeepLink.
     */
    fun provideCreateBabyProfileFragment(
        source: Source,
        isSessionBeforeStart: Boolean,
        isDeepLink: Boolean,
        showLoginCta: Boolean,
        isFromProviderLogin: Boolean = false,
    ): Fragment

    /**
     * The caller passes in both outcome destinations, for accepting and for rejecting.
     */
    fun provideClassroomsInviteFragment(
        membership: Membership,
        inviteOrigin: AcceptedDestination,
        navigationRedirection: RejectedDestination,
    ): Fragment

    fun provideClassroomsInviteByCodeFragment(
        source: Source,
        isSessionBeforeStart: Boolean,
        isFromProviderLogin: Boolean,
        showLoginCta: Boolean,
    ): Fragment

    fun provideNewsletterFragment(): Fragment
}
