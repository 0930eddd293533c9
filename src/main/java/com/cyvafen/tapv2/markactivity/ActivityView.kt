/*
 * The presenter subscribes to milestoneClickObserver and reports results, completion, errors and
 * saved answers through the other members.
 */
package com.cyvafen.tapv2.markactivity

import com.cyvafen.model.milestones.body.MilestoneBody
import com.cyvafen.model.milestones.response.SaveResponse
import io.reactivex.rxjava3.core.Observable
import kotlin.Unit

interface ActivityView {
    val milestoneClickObserver: Observable<Unit>
    fun milestoneClicks()
    fun successActivityComplete()
    fun response(response: Any)
    fun showErrorMessage()
    fun dopamineProcess(body: MilestoneBody, save: SaveResponse)
}
