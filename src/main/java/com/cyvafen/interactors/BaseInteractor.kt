package com.cyvafen.interactors

import io.reactivex.rxjava3.core.ObservableTransformer

/**
 * Use case or Interactor
 *
 * Callers compose a stream of U params with transformer and receive D results.
 */
abstract class BaseInteractor<U, D> {
    abstract val transformer: ObservableTransformer<U, D>
}
