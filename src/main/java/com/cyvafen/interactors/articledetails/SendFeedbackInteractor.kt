/*
 * Only stores an article service, user prefs and an IO dispatcher, and declares no body or
 * methods.
 */
package com.cyvafen.interactors.articledetails

import com.cyvafen.api.ArticleService
import com.cyvafen.data.IUserPrefsV2
import kotlinx.coroutines.CoroutineDispatcher

class SendFeedbackInteractor(
    private val articleService: ArticleService,
    private val userPrefs: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
)
