/*
 * Bridges an Android lifecycle to an RxJava emitter: on ON_DESTROY it emits one Unit, then
 * completes.
 */
package com.cyvafen.common.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.rxjava3.core.ObservableEmitter

class DestroyObserver: LifecycleObserver {

    /**
     * Must be assigned before the owner is destroyed, or emitDestroy throws.
     */
    lateinit var emitter: ObservableEmitter<Unit>

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun emitDestroy(){
        if(!emitter.isDisposed) {
            emitter.onNext(Unit)
            emitter.onComplete()
        }
    }
}
