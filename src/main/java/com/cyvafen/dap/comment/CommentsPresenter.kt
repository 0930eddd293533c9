/*
 * Drives CommentsView for one content item. It pages through comments from the repository on the
 * io scheduler and delivers the results on the ui scheduler. Posted comments are added to the list
 * before the server replies. A single page counter persists across loads, so each successful
 * loadComments call fetches the next page. The view must be attached before either method runs,
 * and stop disposes every pending request.
 */
package com.cyvafen.dap.comment

import com.cyvafen.dap.comment.data.ICommentsRepo
import com.cyvafen.dap.utils.Resource
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.comments.Comment
import com.cyvafen.utilities.BasePresenterV2
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class CommentsPresenter(
    private val commentsRepo: ICommentsRepo,
    private val userPrefs: IUserPrefsV2,
    private val schedulerProvider: SchedulerProvider,
    private val disposables: CompositeDisposable
): BasePresenterV2<CommentsView>() {

    /**
     * Advances only on success, so a failed load retries the same page; for example, after pages 1
     * and 2 succeed, the next request asks for page 3.
     */
    private var nextPage: Int = 1

    fun loadComments(
        resource: Resource,
        contentId: Int
    ) {
        view.setLoadingIndicator(true)
        // Hidden while the request runs; the success path shows it again if more pages remain, and
        // the error path leaves it hidden.
        view.setLoadMoreVisibility(false)
        commentsRepo.getComments(resource, contentId, nextPage)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ data ->
                nextPage ++
                val comments = data.data.comments.toMutableList()
                // Reverses the page in place. Page 1 shows in this order. Later pages go to the
                // top one row at a time in raw order, so raw page [d,e,f] ends as f,e,d
                // above the existing rows.
                comments.reverse()
                view.setLoadingIndicator(false)
                // More pages remain when the reply's page is below totalPages; for example, page 2
                // of 3 keeps load-more visible, while page 3 of 3 hides it.
                if (data.meta.totalPages > data.meta.page) {
                    view.setLoadMoreVisibility(true)
                } else view.setLoadMoreVisibility(false)
                if (data.meta.page == 1) {
                    view.showComments(comments)
                } else {
                    data.data.comments.forEach { comment ->
                        view.addCommentToTop(comment)
                    }
                }
                // Only the first page decides the empty state, since later pages add rows to a
                // list that already has them.
                if (data.meta.page == 1) {
                    if (comments.isEmpty()) {
                        view.updateViewsVisibility(false)
                    } else {
                        view.updateViewsVisibility(true)
                    }
                }
            },
            {
                view.setLoadingIndicator(false)
                view.showErrorLoadingComments()
            })
            .addTo(disposables)
    }

    fun postComment(
        resource: Resource,
        contentId: Int,
        content: String
    ) {
        // The new comment is built locally from the text and the stored user name and shown at
        // once, ahead of the network call.
        view.addCommentToBottom(
            Comment(
                0,
                content,
                null,
                userPrefs.getUserName(),
                null
            )
        )
        view.updateViewsVisibility(true)
        commentsRepo.postComment(resource, contentId, content)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                view.clearCommentBox()
            },
            {
                view.showErrorPostingComment()
            })
            .addTo(disposables)
    }

    fun stop() {
        disposables.clear()
    }
}
