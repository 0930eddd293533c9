/*
 * Declares the navigation contract that callers use to move between screens. Most methods return
 * Unit, while openApp and intentToPromos return an Intent. Deep links are exposed as an RxJava
 * Observable of DeepLinkData through deepLinkRequests, and handleDeepLink accepts a nullable
 * DeepLinkData.
 */
package com.cyvafen.navigation

import android.content.Context
import android.content.Intent
import com.cyvafen.model.InviteEntryPoint
import com.cyvafen.model.deeplink.DeepLinkData
import com.cyvafen.model.deeplink.Destination
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.membership.Membership
import com.cyvafen.navigation.model.onboarding.EntryPoint
import com.cyvafen.utilities.addfamilymember.AddBabyFlow
import io.reactivex.rxjava3.core.Observable

interface INavigator {
    fun goToPrenatalWasBorn(source: Source)
    fun goToAddBaby(
        entryPoint: EntryPoint,
        skipIntro: Boolean,
        addBabyFlow: AddBabyFlow,
        source: Source,
        entryPointId: Int,
    )

    /**
     * isNewFlow is the only optional parameter here and is false unless the caller passes true.
     */
    fun goToOnboarding(
        entryPoint: EntryPoint,
        hasBabies: Boolean,
        source: Source,
        isNewFlow: Boolean = false,
    )
    /**
     * Here uri may be null or omitted, while the overload taking a Context requires a non-null
     * uri.
     */
    fun goToMain(uri: String? = null)
    fun openApp(): Intent
    fun reLaunchApp()
    fun navigateTo(destination: Destination)
    fun deepLinkRequests(): Observable<DeepLinkData>
    fun goToPendingInvites(memberships: List<Membership>, entryPoint: InviteEntryPoint)
    fun handleDeepLink(data: DeepLinkData?)
    fun goToMain(context: Context, uri: String)
    fun reLaunchAndNavigate(destination: Destination)
    fun urlNavigation(url: String)
    fun intentToPromos(context: Context, url: String, fromMenu: String, trackingSource: String): Intent
    fun goToChromeTab(url: String)
    /**
     * Opens the skill detail of the selected baby at the given age in months.
     */
    fun goToSkillDetail(skillId: Int, areaId: Int, age: Int, source: Source)
}
