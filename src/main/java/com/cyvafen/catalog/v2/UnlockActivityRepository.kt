/*
 * Decides whether a catalog activity may open, spending a vidas unlock when needed, and sets lock
 * flags on activity lists. openActivity returns an OpenActivityEffect, and on the unlock path the
 * store's remaining count chooses between plain open and open-and-lock-rest. The list methods
 * change the given activity objects in place and return those same objects in a new list.
 */
package com.cyvafen.catalog.v2

import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.vidas.IVidasStore

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class UnlockActivityRepository(
    private val userExperienceHelper: UserExperienceHelper,
    private val vidasStore: IVidasStore
) {

    /**
     * Already-unlocked activities and premium users open without spending anything; otherwise a
     * vidas unlock is spent if any remain, and if none remain everything locks.
     */
    fun openActivity(activity: BaseActivity): Single<OpenActivityEffect> {
        return if (activity.dapLifesChecked || userExperienceHelper.isPremiumUser) {
            Single.just(OpenActivityEffect.OpenActivity(activity))
        } else if (activity.dapLifesChecked.not() && userHasRemainingVidas()) {
            unlockAndNavigateToActivity(activity)
        } else {
            // No vidas left: every activity gets locked
            Single.just(OpenActivityEffect.LockAllActivities)
        }
    }

    /**
     * Passes on only zero values from the store's change stream, so a count of 1 is dropped and 0
     * reaches subscribers.
     */
    fun lockContent(): Observable<Int> {
        return vidasStore
            .remainingVidasChanges()
            .filter { remainingVidas -> remainingVidas == ZERO_VALUE }
    }

    /**
     * Uses greater than zero, so a count of zero or below counts as none left.
     */
    fun userHasRemainingVidas(): Boolean = vidasStore.remainingVidas > 0

    fun lockRemainingActivities(
        activities: List<BaseActivity>,
        activityToSkip: BaseActivity
    ): List<BaseActivity> {
        // Every activity is locked, including activityToSkip, which is also marked as unlocked by
        // vidas.
        val filteredActivities = activities.map {
            if (it.id == activityToSkip.id) {
                it.dapLifesChecked = true
            }
            it.isLocked = true
            return@map it
        }

        return filteredActivities
    }

    fun setActivityAsVidasUnlocked(activities: List<BaseActivity>, activityId: Int): List<BaseActivity> {
        val filteredActivities = activities.map {
            if (it.id == activityId) {
                it.dapLifesChecked = true
            }
            return@map it
        }

        return filteredActivities
    }

    fun lockAllActivities(activities: List<BaseActivity>): List<BaseActivity> {
        val filteredActivities = activities.map {
            it.isLocked = true
            return@map it
        }

        return filteredActivities
    }

    fun lockOrUnlockActivities(activities: List<BaseActivity>): List<BaseActivity> {
        return activities.map {
            it.apply {
                if (it is BaseActivity.Activity)
                    // Only the Activity subtype is changed: it is locked for freemium-vidas users
                    // with no vidas left and unlocked otherwise, e.g. a freemium user with 2 vidas
                    // gets false.
                    isLocked = userExperienceHelper.isFreemiumVidas && userHasRemainingVidas().not()
            }
        }
    }

    private fun unlockAndNavigateToActivity(activity: BaseActivity): Single<OpenActivityEffect> {
        return vidasStore
            .unlockActivity(activity.id, Source.CATALOG_LC)
            .map { remainingVidas ->
                if (remainingVidas == ZERO_VALUE) {
                    // A remaining count of zero after this unlock means no unlocks are left, so
                    // the caller should lock the other activities.
                    return@map OpenActivityEffect.OpenActivityAndLockRemainingActivities(activity)
                } else {
                    return@map OpenActivityEffect.OpenActivity(activity)
                }
            }
    }

    companion object {
        private const val ZERO_VALUE = 0
    }
}
