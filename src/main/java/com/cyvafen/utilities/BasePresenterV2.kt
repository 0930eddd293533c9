package com.cyvafen.utilities

/**
 * Base presenter that provides a base implementation for attachView() and detachView().
 * It also handles keeping a reference to the view.
 */

abstract class BasePresenterV2<V : Any> {

    /**
     * Reading this before attachView throws UninitializedPropertyAccessException; detachView keeps
     * the reference.
     */
    protected lateinit var view: V

    open fun attachView(view: V) {
        this.view = view
    }

    open fun detachView() {

    }

}
