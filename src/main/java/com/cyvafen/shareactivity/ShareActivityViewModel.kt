package com.cyvafen.shareactivity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.interactors.activity.GetActivityShareDataInteractor
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Screen state lives in private mutable holders, so only this ViewModel writes them.
 */
class ShareActivityViewModel(
    private val getActivityShareDataInteractor: GetActivityShareDataInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable,
    private val userExperienceHelper: UserExperienceHelper,
    private val eventLogger: IEventLogger,
) : ViewModel() {

    private val loadingIndicatorStatus = MutableLiveData<Boolean>()

    /**
     * The payload is typed Any, so observers must check its type before use.
     */
    private val shareActivityEvent = MutableLiveData<Event<Any>>()

    private val closeDialogEvent = MutableLiveData<Event<Unit>>()

    private val showErrorEvent = MutableLiveData<Event<CommonError>>()

}
