/*
 * Loads a paged feed and pushes the results to the screen through four relays, which are exposed
 * as plain Observables. Each load zips the theme list with one feed page, then parses both into
 * view items. Paging state lives in nextPage and canLoadMore. onLoadMore fetches nextPage, the
 * success path replaces it with the page's next number, and null marks the end. The constructor
 * starts the first load, and onRefresh restarts from page 1. Every subscription is added to the
 * injected CompositeDisposable.
 */
package com.cyvafen.classrooms.feed

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.classrooms.feed.model.FeedViewItem
import com.cyvafen.classrooms.feed.repository.ThemeRepository
import com.cyvafen.interactors.classrooms.GetFeedPageInteractor
import com.cyvafen.model.classrooms.Theme
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

internal class FeedViewModel(
    private val getFeedPageInteractor: GetFeedPageInteractor,
    private val schedulers: SchedulerProvider,
    private val disposable: CompositeDisposable,
    private val feedPageParser: FeedPageParser,
    private val themeRepository: ThemeRepository
) : ViewModel() {

    /**
     * Page to request next. It becomes null once a page reports no next page, which stops
     * non-refresh loads. The value 1 makes the init load fetch the first page.
     */
    private var nextPage: Int? = 1
    /**
     * False while a request is in flight. It is reset to true after success, a Failure result or
     * an error, so repeated load-more calls can't start overlapping loads.
     */
    private var canLoadMore = true

    /**
     * Latest load subscription, kept so onRefresh can remove it from the composite and cancel it.
     */
    private var loadDisposable: Disposable? = null

    private val onFeedViewItemsAddedRelay = PublishRelay.create<List<FeedViewItem>>()
    private val onRefreshRelay = PublishRelay.create<Unit>()
    /**
     * Emits whether page 1 came back with no items. It fires only for page 1.
     */
    private val onFirstPageLoadedRelay = PublishRelay.create<Boolean>()
    private val hideSwipeRefreshIndicatorRelay = PublishRelay.create<Unit>()

    val onFeedViewItemsAdded: Observable<List<FeedViewItem>>
        get() = onFeedViewItemsAddedRelay

    val onRefreshRequest: Observable<Unit>
        get() = onRefreshRelay

    val onFirstPageLoaded: Observable<Boolean>
        get() = onFirstPageLoadedRelay

    val hideSwipeRefreshIndicator: Observable<Unit>
        get() = hideSwipeRefreshIndicatorRelay

    init {
        // PublishRelay does not replay, so observers that subscribe after this first load
        // completes miss its emissions.
        onLoadMore()
    }

    fun onRefresh() {
        // A refresh skips both guards in onLoadMore. It cancels any running load and restarts
        // from page 1.
        loadDisposable?.let { disposable.remove(it) }
        // Clears a null end marker, so paging can continue after a refresh even if the last page
        // was reached.
        nextPage = 1
        onLoadMore(isRefresh = true)
    }

    /**
     * A refresh bypasses the guards and always loads. Otherwise the call returns early while a
     * load is running, or once nextPage is null; in that second case it still hides the refresh
     * indicator.
     */
    fun onLoadMore(isRefresh: Boolean = false) {
        if (!isRefresh) {
            if (!canLoadMore) {
                Timber.d("Ignoring onLoadMore request. A page is already loading.")
                return
            }

            if (nextPage == null) {
                Timber.d("No more items to load.")
                hideSwipeRefreshIndicatorRelay.accept(Unit)
                return
            }
        }

        canLoadMore = false
        // If either the themes or the page errors, the error callback runs. Work runs on io and
        // results arrive on ui, so the paging fields change only on the ui scheduler.
        loadDisposable = Single.zip(
            themeRepository.getThemes(),
            getFeedPageInteractor.getFeedPage(nextPage ?: 1),
            { themes: List<Theme>, pageResult: GetFeedPageInteractor.Result ->
                themes to pageResult
            }
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { Timber.d("Loading feed page $nextPage") }
            .subscribe({ (themes: List<Theme>, pageResult: GetFeedPageInteractor.Result) ->
                when (pageResult) {
                    is GetFeedPageInteractor.Result.Success -> {
                        // Captures the page number before it is overwritten. For example, loading
                        // page 3 with next 4 passes false for the first-page flag and false for
                        // the last-page flag. With next null, the last-page flag is true.
                        val loadedPage = nextPage
                        Timber.d("Feed page $loadedPage loaded, parsing items..")
                        nextPage = pageResult.next
                        val viewItems = feedPageParser.parse(
                            themes,
                            pageResult.items,
                            loadedPage == 1,
                            nextPage == null,
                            isRefresh
                        )

                        Timber.d("Parsed ${pageResult.items.size} items into ${viewItems.size} viewItems")

                        if (isRefresh) {
                            // Fires before the new items are emitted, so listeners see the refresh
                            // before its items.
                            onRefreshRelay.accept(Unit)
                        }

                        onFeedViewItemsAddedRelay.accept(viewItems)

                        if (loadedPage == 1) {
                            onFirstPageLoadedRelay.accept(pageResult.items.isEmpty())
                        }

                        hideSwipeRefreshIndicatorRelay.accept(Unit)
                    }
                    is GetFeedPageInteractor.Result.Failure -> {
                        // nextPage is left unchanged, so the next onLoadMore retries the same
                        // page.
                        Timber.e(pageResult.t, "Failure trying to get feed page $nextPage")
                        hideSwipeRefreshIndicatorRelay.accept(Unit)
                    }
                }
                // Runs after either result branch; the error callback resets the flag too.
                canLoadMore = true
            }, { t: Throwable ->
                Timber.e(t, "Failure trying to get feed page $nextPage")
                hideSwipeRefreshIndicatorRelay.accept(Unit)
                canLoadMore = true
            }
            )
            .addTo(disposable)
    }
}
