/*
 * Backs one article screen. Screen state lives in a single StateFlow of UiState, and one-off
 * navigation effects go through a separate shared flow. Each repository call runs on the IO
 * dispatcher, and every result it emits is folded into that state with an atomic copy. Successes
 * are also broadcast on the event buses so other screens can refresh. getArticleDetail must run
 * first, because it stores the article id and source that retryGetArticle and
 * onRecommendedContentClick read back. For freemium users the favourite allowance is fetched on
 * load and again after each toggle, and toggleFavorite checks it.
 */
package com.cyvafen.articledetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.articledetail.data.IArticleRepo
import com.cyvafen.articledetail.state.Effect
import com.cyvafen.articledetail.state.UiState
import com.cyvafen.model.content.ContentLikesBody
import com.cyvafen.model.tap.SubcategoryContent
import com.cyvafen.utilities.TypeOfContent
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.cache.repository.favorites.IFavoritesRepository
import com.cyvafen.utilitiesandroid.eventbus.DetailsContentType
import com.cyvafen.utilitiesandroid.eventbus.DetailsMenuEventBus
import com.cyvafen.utilitiesandroid.eventbus.FavoriteBus
import com.cyvafen.utilitiesandroid.eventbus.OpenDetailEventBus
import com.cyvafen.utilitiesandroid.eventbus.OpenDetailType
import com.cyvafen.utilitiesandroid.eventbus.TagType
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * An article: loads it, marks it read, favourites it (a freemium user who may not mark more
 * favourites gets the premium process instead), sends the reader's like or dislike and opens the
 * recommended content under it.
 */
class ArticleDetailViewModel(
    private val articleRepo: IArticleRepo,
    private val favoritesRepository: IFavoritesRepository,
    private val userExperienceHelper: UserExperienceHelper,
    private val favoritesBus: FavoriteBus,
    private val openDetailEventBus: OpenDetailEventBus,
    private val updateContentTagsEventBus: UpdateContentTagsEventBus,
    private val detailsMenuEventBus: DetailsMenuEventBus,
    private val eventLogger: IEventLogger,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Made with no replay or buffer, so an effect emitted while nothing collects is dropped rather
     * than kept for a later collector.
     */
    private val _effect = MutableSharedFlow<Effect>()
    val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    fun getArticleDetail(articleId: Int, source: String) {
        // Clears any earlier error and stores the id and source so a retry can repeat the same
        // request.
        _uiState.update { it.copy(isLoading = true, occurredError = false, articleId = articleId, source = source) }
        // Fetches the freemium favourite allowance alongside the article load. toggleFavorite
        // reads it from state, so it has to be loaded before the user taps.
        if (userExperienceHelper.isFreemiumVidas) canMarkAsFavorite()
        viewModelScope.launch(ioDispatcher) {
            // The repository flow may emit more than once, and each emission overwrites the
            // loading, error and article fields.
            articleRepo.getArticleDetail(articleId).collect { result ->
                val article = result.getOrNull()
                // A success that carries a null article is treated the same as a failure and shows
                // the error state.
                if (article != null) {
                    openDetailEventBus.accept(OpenDetailType.Article)
                    updateContentTagsEventBus.accept(TagType.Viewed(articleId))
                    _uiState.update { it.copy(isLoading = false, occurredError = false, article = article) }
                } else {
                    result.exceptionOrNull()?.let { Timber.tag("getArticleDetail").e(it) }
                    _uiState.update { it.copy(isLoading = false, occurredError = true) }
                }
            }
        }
    }

    fun retryGetArticle() {
        // Reuses the id and source stored by the last getArticleDetail call.
        val state = _uiState.value
        getArticleDetail(state.articleId, state.source)
    }

    /** On-demand articles have no plan carousel, so no carousel id goes with them. */
    fun markArticleAsRead(articleId: Int, instanceId: Int?, isOnDemand: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            // The carousel instance id is sent only when the article is not on demand and the id
            // is non-negative. For example, -1 becomes null, and 7 with isOnDemand false stays 7.
            articleRepo.markArticleAsRead(articleId, if (isOnDemand || instanceId == null || instanceId < 0) null else instanceId)
                .collect { result ->
                    result.onSuccess {
                        updateContentTagsEventBus.accept(TagType.Done(articleId, "article"))
                        _uiState.update { state ->
                            state.copy(article = state.article?.copy(completed = true))
                        }
                    }.onFailure { Timber.tag("markArticleAsRead").e(it) }
                }
        }
    }

    fun toggleFavorite(contentId: Int, isFavorite: Boolean, isOnDemand: Boolean) {
        // Only adding a favourite is gated, so removing one always goes through. For example, a
        // freemium user with canMarkAsFavorite false and isFavorite false gets the premium effect,
        // and no request is made.
        if (userExperienceHelper.isFreemiumVidas && !_uiState.value.canMarkAsFavorite && !isFavorite) {
            postEffect(Effect.OpenPremiumProcess)
            return
        }
        viewModelScope.launch(ioDispatcher) {
            val request = if (isFavorite) {
                favoritesRepository.removeFavoriteArticle(contentId)
            } else {
                favoritesRepository.saveFavoriteArticle(contentId)
            }
            request.collect { result ->
                result.onSuccess {
                    // The new favourite state is the inverse of the state passed in, and it is
                    // applied only after the request succeeds.
                    val faved = !isFavorite
                    // The details menu is told only for articles that are not on demand.
                    if (!isOnDemand) detailsMenuEventBus.accept(DetailsContentType.Article)
                    updateContentTagsEventBus.accept(TagType.Favorite(contentId, faved))
                    favoritesBus.accept(Pair(contentId, faved))
                    _uiState.update { it.copy(article = it.article?.copy(faved = faved)) }
                }.onFailure { Timber.tag("toggleFavorite").e(it) }
            }
            // Runs after the request flow completes, so the allowance is re-checked once the
            // change has been stored.
            if (userExperienceHelper.isFreemiumVidas) canMarkAsFavorite()
        }
    }

    private fun canMarkAsFavorite() {
        viewModelScope.launch(ioDispatcher) {
            favoritesRepository.canMarkAsFavorite().collect { result ->
                result.onSuccess { can -> _uiState.update { it.copy(canMarkAsFavorite = can) } }
            }
        }
    }

    fun sendContentLikes(rate: Boolean, id: Int, comment: String?) {
        viewModelScope.launch(ioDispatcher) {
            articleRepo.sendContentLikes(
                ContentLikesBody(liked = rate, likeableId = id, likeableType = TypeOfContent.Articles.id, comment = comment)
            ).collect { result -> result.onFailure { Timber.tag("sendContentLikes").e(it) } }
        }
    }

    /** The answer is given in the milestones sheet; answering closes it. */
    fun saveMilestone(milestoneId: Int, answer: Int) {
        hideArticleMilestoneSheet()
    }

    fun showArticleMilestoneSheet() {
        _uiState.update { it.copy(showArticleMilestoneSheet = true) }
    }

    fun hideArticleMilestoneSheet() {
        _uiState.update { it.copy(showArticleMilestoneSheet = false) }
    }

    fun onRecommendedContentClick(subcategoryContent: SubcategoryContent) {
        // Tapping the article that is already shown does nothing, so it is not opened on top of
        // itself.
        if (subcategoryContent.id != _uiState.value.articleId) {
            postEffect(Effect.OnRecommendedContentClick(subcategoryContent))
        }
    }

    private fun postEffect(effect: Effect) {
        // Emitted on the main dispatcher, because emit suspends until collectors, which run on the
        // UI, receive the effect.
        viewModelScope.launch(mainDispatcher) { _effect.emit(effect) }
    }
}
