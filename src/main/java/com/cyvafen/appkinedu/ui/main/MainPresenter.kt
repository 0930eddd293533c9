/*
 * Connects the navigator's deep-link requests and the presenter's error callbacks to a MainView.
 * attachView subscribes to deepLinkRequests on the UI scheduler and passes each request to the
 * view. detachView clears that subscription before the base detach runs.
 */
package com.cyvafen.appkinedu.ui.main

import com.cyvafen.api.UserService
import com.cyvafen.appkinedu.base.BasePresenter
import com.cyvafen.data.IUserPrefs
import com.cyvafen.model.deeplink.DeepLinkData
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.ui.ErrorViewsActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

internal class MainPresenter(
    private val navigator: INavigator,
    private val userPrefs: IUserPrefs,
    private val schedulerProvider: SchedulerProvider,
    private val userService: UserService,
    private val disposables: CompositeDisposable
) : BasePresenter<MainView>() {

    override fun attachView(view: MainView) {
        super.attachView(view)
        // Each attachView adds another subscription, so calling it twice without detachView in
        // between delivers every deep link twice.
        navigator
            .deepLinkRequests()
            .observeOn(schedulerProvider.ui())
            .subscribe { deepLinkData: DeepLinkData ->
                view.handleDeepLink(
                    DeepLinkData(
                        link = deepLinkData.link,
                        title = deepLinkData.title,
                        source = deepLinkData.source,
                    )
                )
            }
            .addTo(disposables)
    }

    override fun detachView() {
        // Clearing first stops deep links from reaching a view that is being detached, and clear
        // allows a later attachView to subscribe again.
        disposables.clear()
        super.detachView()
    }

    override fun openErrorScreen(errorType: ErrorViewsActivity.StartViewError) {
        view.showErrorScreen(errorType)
    }

    override fun showErrorMessage(message: String) {
        view.showErrorMessage(message)
    }
}
