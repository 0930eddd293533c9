/*
 * Drives an article detail screen: it loads an article, marks it as read, prepares sharing and
 * toggles the favorite state, then reports results to an ArticleDetailView and to several event
 * buses. Each repository call returns a flow. The Rx paths wrap that flow's first emission in
 * rxSingle or rxCompletable, run on the io scheduler, deliver on the ui scheduler and are added to
 * the shared CompositeDisposable. Favorite work runs as coroutines in a scope built on parentJob.
 * stop() clears the Rx subscriptions and cancels that scope, and coroutine work launched on the
 * scope after that does not run.
 */
package com.cyvafen.articledetail

import androidx.lifecycle.MutableLiveData

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.articledetail.data.IArticleRepo
import com.cyvafen.dto.articledetail.Article
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.FavoriteType
import com.cyvafen.utilities.BasePresenterV2
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.cache.repository.favorites.IFavoritesRepository
import com.cyvafen.utilitiesandroid.eventbus.ArticleUpdateType
import com.cyvafen.utilitiesandroid.eventbus.ArticleUpdatedEventBus
import com.cyvafen.utilitiesandroid.eventbus.DetailsContentType
import com.cyvafen.utilitiesandroid.eventbus.DetailsMenuEventBus
import com.cyvafen.utilitiesandroid.eventbus.FavoriteBus
import com.cyvafen.utilitiesandroid.eventbus.OpenDetailEventBus
import com.cyvafen.utilitiesandroid.eventbus.OpenDetailType

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle

import timber.log.Timber

class ArticleDetailPresenter(
    private val articleRepo: IArticleRepo,
    private val eventLogger: IEventLogger,
    private val schedulerProvider: SchedulerProvider,
    private val disposables: CompositeDisposable,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val favoritesRepository: IFavoritesRepository,
    internal val userExperienceHelper: UserExperienceHelper,
    private val articleUpdatedBus: ArticleUpdatedEventBus,
    internal val favoritesBus: FavoriteBus,
    private val openDetailEventBus: OpenDetailEventBus,
    internal val detailsMenuEventBus: DetailsMenuEventBus
) : BasePresenterV2<ArticleDetailView>() {

    /**
     * Set only when loadArticle succeeds, so it stays null until then or after a failed load.
     */
    var article: Article? = null
    /**
     * Holds the last favorite state shown or requested; favorite() sets it before the repository
     * answers and does not reset it on failure.
     */
    var favorite = false
    private var parentJob: CompletableJob = Job()
    /**
     * Read only once, when scope is built at construction, so later changes to parentJob do not
     * reach scope; launches default to ioDispatcher unless they pass another dispatcher.
     */
    private val coroutineContext: CoroutineContext get() = parentJob + ioDispatcher
    private val scope = CoroutineScope(coroutineContext)

    /**
     * Starts false and changes only through canFavorite(), which uses postValue so the IO
     * coroutine can update it off the main thread.
     */
    val canFavorite: MutableLiveData<Boolean> = MutableLiveData(false)

    fun loadArticle(articleId: Int) {
        view.setLoadingIndicator(true)
        // Runs alongside the article fetch, so the favorite allowance may arrive before or after
        // the article.
        canFavorite()
        // first() takes only the flow's first emission; getOrThrow rethrows a failed Result, and
        // !! turns a null article into an exception, so both cases reach the error callback below.
        rxSingle { articleRepo.getArticleDetail(articleId).first().getOrThrow()!! }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                openDetailEventBus.accept(OpenDetailType.Article)
                this.article = it
                // loadIsFavorite hops to mainDispatcher through the coroutine scope, so the
                // favorite icon can update after showArticle has already run.
                loadIsFavorite(it.faved)
                view.showArticle(it)
                view.setLoadingIndicator(false)
            }, { error ->
                val commonError = CommonError.fromThrowable(error)
                // ErrorInType tells the view which action failed, and the article id is passed
                // along with it.
                view.showErrors(commonError, ErrorInType.LOAD, articleId)
                view.setLoadingIndicator(false)
            })
            .addTo(disposables)
    }

    fun markArticleAsRead(articleId: Int, secondaryId: Int?, isOnDemand: Boolean, source: String) {
        // Only completion matters here; any value the repository emits is discarded. Success
        // notifies both buses, updates the read icon and logs READ_ARTICLE to Mixpanel with the
        // given source.
        rxCompletable { articleRepo.markArticleAsRead(articleId, secondaryId).first().getOrThrow() }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(
                onError = {
                    val commonError = CommonError.fromThrowable(it)
                    view.showErrors(commonError, ErrorInType.READ, articleId)
                    view.setLoadingIndicator(false)
                    Timber.i("markArticleAsRead: Internet Error")
                },
                onComplete = {
                    detailsMenuEventBus.accept(DetailsContentType.Article)
                    articleUpdatedBus.accept(ArticleUpdateType.Completed(articleId, isOnDemand))
                    Timber.i("markArticleAsRead: Completed")
                    view.changeReadIcon()
                    eventLogger.logEvent(
                        AnalyticEvent.READ_ARTICLE,
                        setOf(AnalyticProvider.MIXPANEL),
                        mapOf(
                            EventParam.ARTICLE_ID to articleId,
                            EventParam.SOURCE to source,
                            EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
                        )
                    )
                }
            ).addTo(disposables)
    }

    fun onShareButtonClick(articleId: Int) {
        // Fetches the article again instead of reusing the article field. doOnSuccess logs the
        // share event before sharing options appear, and an exception thrown while logging goes to
        // the error callback instead.
        rxSingle { articleRepo.getArticleDetail(articleId).first().getOrThrow()!! }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSuccess {
                it.areaId.also { areaId ->
                    eventLogger.logEvent(
                        AnalyticEvent.SHARE,
                        HashSet(
                            listOf(
                                AnalyticProvider.CYVAFEN,
                                AnalyticProvider.MIXPANEL,
                                AnalyticProvider.FIREBASE
                            )
                        ),
                        hashMapOf<EventParam, Any>(
                            EventParam.FAVORITE_TYPE to FavoriteType.ARTICLE.value,
                            EventParam.FAVORITE_SOURCE to view.source,
                            EventParam.AREA to CyvafenArea.fromId(areaId).areaName,
                            EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
                            )
                    )
                }
            }
            .subscribe({ view.showSharingOptions(it) }, {
                val commonError = CommonError.fromThrowable(it)
                view.showErrors(commonError, ErrorInType.SHARE, articleId)
            })
            .addTo(disposables)
    }

    fun stop() {
        // clear() disposes current subscriptions but leaves the CompositeDisposable usable;
        // cancelling the scope also cancels parentJob, and that cannot be undone.
        disposables.clear()
        scope.cancel()
    }

    private fun loadIsFavorite(isFavorite: Boolean) {
        // Overrides the scope's IO dispatcher so the view is touched on the main thread.
        scope.launch(mainDispatcher) {
            favorite = isFavorite
            view.showFavorite(isFavorite)
        }
    }

    fun favorite(article: Article, isFavorite: Boolean) {
        // The field is updated optimistically; the view is never told about a failed save or
        // removal, because failures are only logged.
        scope.launch(ioDispatcher) {
            favorite = isFavorite
            if(isFavorite){
                // Each emitted Result is handled: a success broadcasts (id, true) and a failure
                // logs its exception.
                favoritesRepository.saveFavoriteArticle(articleId = article.id).collect { result ->
                    if (result.isSuccess) {
                        detailsMenuEventBus.accept(DetailsContentType.Article)
                        favoritesBus.accept(Pair(article.id, isFavorite))
                    }
                    result.exceptionOrNull()?.let {
                        Timber.tag("favoriteArticle").e(it)
                    }
                }
            } else {
                // Mirrors the save branch but broadcasts (id, false) on success.
                favoritesRepository.removeFavoriteArticle(articleId = article.id).collect { result ->
                    if (result.isSuccess) {
                        detailsMenuEventBus.accept(DetailsContentType.Article)
                        favoritesBus.accept(Pair(article.id, isFavorite))
                    }
                    result.exceptionOrNull()?.let {
                        Timber.tag("favoriteArticle").e(it)
                    }
                }
            }

            // Runs only after the save or remove flow completes, so the allowance reflects the new
            // favorite count.
            canFavorite()
        }
    }

    private fun canFavorite() {
        // Failed results are ignored, so the LiveData keeps its previous value, which is false
        // before any success.
        scope.launch(ioDispatcher) {
            favoritesRepository.canMarkAsFavorite().collect { result ->
                if (result.isSuccess){
                    // Example: for a freemium user, canFav false gives false and canFav true gives
                    // true; for a non-freemium user, either value gives true.
                    result.onSuccess { canFav ->
                        // Freemium users depend on the repository's answer; everyone else can always favorite
                        canFavorite.postValue(
                            ( canFav && userExperienceHelper.isFreemiumVidas ) ||
                                    (!userExperienceHelper.isFreemiumVidas )
                        )
                    }
                }

            }
        }
    }

    /**
     * Passed to showErrors to identify whether loading, sharing or marking as read failed.
     */
    enum class ErrorInType {
        LOAD, SHARE, READ
    }
}
