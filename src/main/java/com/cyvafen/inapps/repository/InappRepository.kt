/*
 * Keeps an in-memory queue of in-app messages refreshed from the pending-messages interactor, and
 * answers lookups, removals and the snooze flag from that queue. A fetch result replaces the queue
 * only when it is a non-empty success, so an empty or failed load leaves the previous messages in
 * place. Lookups return the first queued message whose location equals a fixed screen name.
 */
package com.cyvafen.inapps.repository

import com.cyvafen.interactors.inapps.GetPendingInAppsInteractor
import com.cyvafen.model.inapps.Inapp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

class InappRepository(
    private val getPendingInAppInteractor: GetPendingInAppsInteractor
) : IInappRepository {

    /**
     * Held in memory only; the fetch and the lookups do not consult it.
     */
    private var inappsSnozed: Boolean = false

    internal val messageQueue: MutableList<Inapp> = mutableListOf()

    override fun inappsSnoozed(): Boolean = inappsSnozed

    override fun snoozeInapps() {
        inappsSnozed = true
    }

    override fun unsnoozeInapps() {
        inappsSnozed = false
    }

    override fun fetchInApps(): Flow<List<Inapp>> =
        getPendingInAppInteractor.loadInApps().map { result ->
            result.onSuccess {
                if (it.isNotEmpty()) {
                    messageQueue.clear()
                    messageQueue.addAll(it.filterAndroidIAMs())
                }
            }.onFailure {
                Timber.tag("getIAM fetchInapps").e(it)
            }
            // Emits the mutable queue itself rather than a copy, so later removals or clears show
            // up in lists already collected.
            messageQueue
        }

    /**
     * Keeps only messages that have an image; for example, of three fetched messages with one null
     * img, two are queued.
     */
    internal fun List<Inapp>.filterAndroidIAMs(): List<Inapp> = filter { it.img != null }

    override fun unqueueInapp(inAppId: Int) {
        // Removes only the first message with that id; an id not in the queue is ignored.
        messageQueue.firstOrNull { inapp -> inapp.id == inAppId }?.let { messageQueue.remove(it) }
    }

    override fun getFirstAvailableDapInapp(): Inapp? = messageQueue.firstOrNull { it.location == "DAP" }

    override fun getFirstAvailableCatalogInapp(): Inapp? = messageQueue.firstOrNull { it.location == "CATALOG" }

    override fun getFirstAvailableFamilySectionInapp(): Inapp? = messageQueue.firstOrNull { it.location == "FAMILY" }

    override fun getFirstAvailableProgressSectionInapp(): Inapp? = messageQueue.firstOrNull { it.location == "PROGRESS" }

    override fun clearIAM() {
        messageQueue.clear()
    }

    override fun hasInApps(): Boolean = messageQueue.isNotEmpty()

    companion object
}
