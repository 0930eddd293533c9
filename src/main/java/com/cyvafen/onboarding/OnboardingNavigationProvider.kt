/*
 * Builds onboarding fragments for callers that only know IOnboardingNavigationProvider. Each
 * method forwards its arguments to a fragment's newInstance factory and returns the result. The
 * class keeps no state, so calls can come in any order.
 */
package com.cyvafen.onboarding

import androidx.fragment.app.Fragment
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.membership.Membership
import com.cyvafen.navigation.IOnboardingNavigationProvider
import com.cyvafen.navigation.model.onboarding.classrooms.AcceptedDestination
import com.cyvafen.navigation.model.onboarding.classrooms.RejectedDestination
import com.cyvafen.onboarding.classroomsinvite.ClassroomsInviteFragment
import com.cyvafen.onboarding.classroomsinvite.linkbycode.ClassroomsInviteByCodeFragment
import com.cyvafen.onboarding.createbaby.CreateBabyProfileFragment
import com.cyvafen.onboarding.newsletter.NewsletterFragment

class OnboardingNavigationProvider : IOnboardingNavigationProvider {

    /**
     * Passes all three arguments through unchanged and in the same order.
     */
    override fun provideClassroomsInviteFragment(
        membership: Membership,
        acceptedDestination: AcceptedDestination,
        rejectedDestination: RejectedDestination
    ): Fragment = ClassroomsInviteFragment.newInstance(membership, acceptedDestination, rejectedDestination)

    /**
     * Maps each argument onto a renamed factory parameter, the same way the CreateBaby branch of
     * OnboardingActivity does.
     */
    override fun provideCreateBabyProfileFragment(
        source: Source,
        isJoiningByCode: Boolean,
        justRegisteredUser: Boolean,
        justCreatedBaby: Boolean,
        showBabyType: Boolean
    ): Fragment = CreateBabyProfileFragment.newInstance(
        source = source,
        joiningByCode = isJoiningByCode,
        isNewUser = justRegisteredUser,
        isNewBaby = justCreatedBaby,
        showBabyType = showBabyType
    )

    /**
     * isJoiningByCode is passed on as isCreatingBaby. OnboardingActivity instead always passes
     * true for that argument.
     */
    override fun provideClassroomsInviteByCodeFragment(
        source: Source,
        isJoiningByCode: Boolean,
        justCreatedBaby: Boolean,
        justRegisteredUser: Boolean
    ): Fragment = ClassroomsInviteByCodeFragment.newInstance(
        source = source,
        isCreatingBaby = isJoiningByCode,
        isNewBaby = justCreatedBaby,
        isNewUser = justRegisteredUser
    )

    /**
     * Needs no arguments, so each call returns a new NewsletterFragment.
     */
    override fun provideNewsletterFragment(): Fragment = NewsletterFragment.newInstance()
}
