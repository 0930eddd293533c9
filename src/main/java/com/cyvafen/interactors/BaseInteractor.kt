package com.cyvafen.interactors

/**
 * Use case or Interactor
 *
 */
abstract class BaseInteractor<U, D> {
}
