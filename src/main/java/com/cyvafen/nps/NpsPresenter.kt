package com.cyvafen.nps

import com.cyvafen.utilities.BasePresenterV2
import javax.inject.Inject

/**
 * Declares no members of its own; all behaviour comes from BasePresenterV2, typed with Any.
 */
class NpsPresenter @Inject constructor() :
    BasePresenterV2<Any>()
