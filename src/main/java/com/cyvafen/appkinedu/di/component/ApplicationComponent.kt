/*
 * Declares the injector for the application class by extending AndroidInjector, and adds one
 * inject overload for each activity, fragment or other class whose fields are filled from the
 * graph. Each overload takes one concrete type, and Kotlin picks the overload by the argument's
 * static type. A new class that needs field injection needs its own method here.
 * PendingMessagesActivity and NotificationScheduler are among the targets.
 */
package com.cyvafen.appkinedu.di.component

import com.cyvafen.appkinedu.CyvafenApp
import com.cyvafen.reminders.notifications.NotificationScheduler
import com.cyvafen.appkinedu.ui.menuV2.memberstats.MemberStatsFragment
import com.cyvafen.appkinedu.ui.menuV2.memberstats.permissions.PermissionsDialogFragment
import com.cyvafen.appkinedu.ui.menuV2.myfamilies.createownfamily.CreateOwnFamilyFragment
import com.cyvafen.appkinedu.ui.menuV2.myfamilies.defaultfamilyflow.DefaultFamilyFragment
import com.cyvafen.appkinedu.ui.menuV2.myfamilies.detailfamily.DetailFamilyFragment
import com.cyvafen.appkinedu.ui.menuV2.myfamilies.listfamilies.ListFamiliesFragment
import com.cyvafen.appkinedu.ui.pendinginvite.defaultfamily.PendingDefaultFamFragment
import com.cyvafen.appkinedu.ui.pendingmessages.PendingMessagesActivity
import com.cyvafen.appkinedu.ui.pendingmessages.survey.SurveyChooseFragment
import com.cyvafen.appkinedu.ui.pendingmessages.survey.SurveyOpenFragment
import dagger.android.AndroidInjector

interface ApplicationComponent : AndroidInjector<CyvafenApp> {

    fun inject(activity: PendingMessagesActivity)
    /**
     * NotificationScheduler is also the class that NotificationSchedulerNavigationProvider builds
     * its intent for.
     */
    fun inject(notificationScheduler: NotificationScheduler)
    fun inject(surveyOpenFragment: SurveyOpenFragment)
    fun inject(surveyChooseFragment: SurveyChooseFragment)
    fun inject(memberStatsFragment: MemberStatsFragment)
    fun inject(permissionsDialogFragment: PermissionsDialogFragment)
    fun inject(defaultFamilyFragment: DefaultFamilyFragment)
    fun inject(pendingDefaultFamFragment: PendingDefaultFamFragment)

    fun inject(listFamiliesFragment: ListFamiliesFragment)
    fun inject(createOwnFamilyFragment: CreateOwnFamilyFragment)
    fun inject(detailFamilyFragment: DetailFamilyFragment)
}
