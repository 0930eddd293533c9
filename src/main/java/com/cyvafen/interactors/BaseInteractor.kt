package com.cyvafen.interactors

import io.reactivex.rxjava3.core.ObservableTransformer

/**
 * Use case or Interactor
 *
 * Callers compose a stream of U params with transformer and receive D results. An interactor
 * that offers no stream (GetActivityShareDataInteractor) keeps the default, which refuses use.
 */
abstract class BaseInteractor<U : Any, D : Any> {
    open val transformer: ObservableTransformer<U, D>
        get() = throw UnsupportedOperationException("${javaClass.simpleName} has no transformer")
}
