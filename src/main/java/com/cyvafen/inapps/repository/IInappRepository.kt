/*
 * Contract for a store of in-app messages that callers fetch into a queue, look up by screen area,
 * remove once handled, and can snooze as a whole.
 */
package com.cyvafen.inapps.repository

import com.cyvafen.model.inapps.Inapp
import kotlinx.coroutines.flow.Flow

interface IInappRepository {

    fun inappsSnoozed(): Boolean

    fun snoozeInapps()

    fun unsnoozeInapps()

    fun fetchInApps(): Flow<List<Inapp>>

    fun unqueueInapp(inAppId: Int)

    fun getFirstAvailableDapInapp(): Inapp?

    fun getFirstAvailableCatalogInapp(): Inapp?

    fun getFirstAvailableFamilySectionInapp(): Inapp?

    fun getFirstAvailableProgressSectionInapp(): Inapp?

    fun clearIAM()

    fun hasInApps(): Boolean

}
