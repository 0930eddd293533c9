/*
 * Loads activity suggestions and submits an activity change for an instance, reporting the results
 * to a ChangeView. Each repository call runs on the io scheduler, delivers on the ui scheduler and
 * is added to the shared CompositeDisposable, which detachView clears. A successful change updates
 * the view and then publishes the new activity on ActivityChangedBus, keyed by the instance ID. A
 * failure in either call only shows an error message.
 */
package com.cyvafen.dap.changeactivity

import com.cyvafen.dap.data.IDapRepo
import com.cyvafen.model.tap.Content
import com.cyvafen.model.tap.Item
import com.cyvafen.model.tap.Regular
import com.cyvafen.model.tap.SkillIcon
import com.cyvafen.model.tap.Thumbnails
import com.cyvafen.model.tap.VideoUrls
import com.cyvafen.utilities.BasePresenterV2
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.eventbus.ActivityChangedBus
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class ChangePresenter(
    private val dapRepo: IDapRepo,
    private val disposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val activityChangedBus: ActivityChangedBus
): BasePresenterV2<ChangeView>() {

    companion object { }

    /**
     * Tells the view which header to show: RANDOM when the server's code is exactly "random", and
     * OK for any other code.
     */
    enum class SuggestionLookupResult {
        OK,
        RANDOM
    }

    /**
     * Sends the change and, on success, gives the raw response to the view before building the bus
     * item. The item copies the content fields, using "" for a null purpose, skill title, icon,
     * thumbnail or video URL, and 0 for a null skillId. The pair's key is the instanceID argument,
     * while the item itself carries response.data.instanceId.
     */
    fun postChangeActivity(instanceID: Int, activityID: Int, change_option : String) {
        dapRepo.postChangeActivity(instanceID, activityID, change_option)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                view.setChangeActivity(response)

                // Publish the replacement activity as a TAP item for the changed instance
                activityChangedBus.accept(Pair(
                    instanceID,
                    Item(
                        Content(
                            "activity",
                            "activity",
                            response.data.content.age,
                            response.data.content.ageGroup,
                            response.data.content.areaId,
                            response.data.content.changed,
                            response.data.content.completed,
                            response.data.content.vidasUnlocked,
                            response.data.content.description,
                            response.data.content.done,
                            response.data.content.faved,
                            response.data.content.id,
                            response.data.content.original,
                            response.data.content.locked,
                            0,
                            response.data.content.name,
                            response.data.content.purpose ?: "",
                            response.data.content.reinforced,
                            response.data.content.shareable,
                            response.data.content.shareableThumbnailUrl,
                            response.data.content.shareableVideoUrl,
                            SkillIcon(
                                regular = Regular(
                                    response.data.content.skillIcons?.regular?.size1 ?: "",
                                    response.data.content.skillIcons?.regular?.size2 ?: ""
                                )
                            ),
                            response.data.content.skillId ?: 0,
                            response.data.content.skillTitle ?: "",
                            Thumbnails(
                                size3 = response.data.content.thumbnails?.size3 ?: ""
                            ),
                            VideoUrls(response.data.content.videoUrls?.size1 ?: ""),
                            videoLength = response.data.content.videoLength
                        ),
                        response.data.instanceId,
                        "activity"
                    )
                ))
            }, {
                // On failure nothing is published on the bus.
                view.showErrorMessage()
            })
            .addTo(disposable)
    }

    fun getSuggestion(instanceID: Int, change_option : String) {
        dapRepo.getSuggestion(instanceID, change_option)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                view.showHeader(
                    if (response.data.code == "random") {
                        SuggestionLookupResult.RANDOM
                    } else {
                        SuggestionLookupResult.OK
                    }
                )
                // A null activities list leaves the shown list untouched, so only the header is
                // updated.
                response.data.activities?.let { view.showActivities(it) }
            }, {
                view.showErrorMessage()
            })
            .addTo(disposable)
    }

    /**
     * clear, unlike dispose, keeps the CompositeDisposable usable for later subscriptions if the
     * presenter is attached again. It runs before the base detach so that pending callbacks, which
     * call view, are cancelled first.
     */
    override fun detachView() {
        disposable.clear()
        super.detachView()
    }
}
