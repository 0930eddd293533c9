/*
 * Refreshes the vidas store config each time the open-detail bus emits while the user is freemium,
 * once observeDetail has started the subscription. The freemium flag is read per event, and
 * clearing the view model clears the subscription.
 */
package com.cyvafen.catalog.v2

import androidx.lifecycle.ViewModel
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.eventbus.OpenDetailEventBus
import com.cyvafen.vidas.IVidasStore
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class CatalogHomeViewModel(
        private val openDetailEventBus: OpenDetailEventBus,
        private val vidasStore: IVidasStore,
        private val userExperienceHelper: UserExperienceHelper,
        private val disposable: CompositeDisposable
): ViewModel() {
    /**
     * Each call adds another subscription to the same disposable, so calling it twice fetches the
     * config twice per event.
     */
    fun observeDetail() {
        openDetailEventBus.consume().doOnNext {
            if (userExperienceHelper.isFreemiumVidas) vidasStore.fetchConfig()
        }.subscribe().addTo(disposable)
    }

    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }
}
