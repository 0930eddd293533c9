/*
 * Lets the menu open screens without knowing their classes: activities come back as Intents for
 * the caller to start, and in-place screens come back as new Fragment instances.
 */
package com.cyvafen.navigation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.model.menu.InviteMemberSource
import com.cyvafen.navigation.model.menu.MyFamiliesActivityEntryPoint

interface IMenuNavigationProvider {

    fun provideAddMemberActivityIntent(
        context: Context,
        entryPoint: MyFamiliesActivityEntryPoint,
        familyId: Int,
        memberRole: Int,
        inviteSource: InviteMemberSource
    ): Intent

    fun provideWeirdCaseEmptyFamilyIntent(context: Context): Intent

    fun provideMarkDefaultFamilyFlowIntent(context: Context): Intent

    fun provideMenuV2Fragment(): Fragment

    fun provideAddFamilyMemberFragment(source: Source): Fragment
}
