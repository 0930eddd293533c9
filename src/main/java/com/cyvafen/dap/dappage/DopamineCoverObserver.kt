/*
 * Forwards each SaveResponse from an Rx stream to the view's applyDopamineCoverInActivity; errors
 * and completion are ignored, so a failed save changes nothing on the view.
 */
package com.cyvafen.dap.dappage

import com.cyvafen.model.milestones.response.SaveResponse
import io.reactivex.rxjava3.observers.DisposableObserver

class DopamineCoverObserver(private val view: DapCyvafenView) :
    DisposableObserver<SaveResponse>() {
    override fun onNext(saveResponse: SaveResponse) {
        view.applyDopamineCoverInActivity(saveResponse)
    }

    override fun onError(e: Throwable) {}

    override fun onComplete() {}
}
