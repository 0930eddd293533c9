/*
 * Declares one method that returns an RxJava Observable of Integer values, called
 * consumedActivities.
 */
package com.cyvafen.vidas;

import io.reactivex.rxjava3.core.Observable;

public interface IVidasEventBus {

    Observable<Integer> consumedActivities();
}
