/*
 * Builds an action button inside a parent view, fills its icon and label from the given Action,
 * and passes the view's press events straight through to callers.
 */
package com.cyvafen.common.component.button.actionbutton

import android.view.ViewGroup
import com.cyvafen.common.component.button.actionbutton.ActionButtonUiView.ActionButtonUiEvent
import io.reactivex.rxjava3.core.Observable

open class ActionButtonComponent(
    parent: ViewGroup,
    action: Action
) {

    private val uiView: ActionButtonUiView = initView(parent)


    open fun initView(parent: ViewGroup): ActionButtonUiView {
        return ActionButtonUiView(parent = parent)
    }

    /**
     * Property initializers and init blocks run in declaration order, so uiView already exists
     * here; placing this block above uiView would touch it before it is set.
     */
    init {
        uiView.setIcon(icon = action.icon())
        uiView.setName(name = action.name())
    }

    val uiEvents: Observable<ActionButtonUiEvent>
        get() = uiView.uiEvents

}
