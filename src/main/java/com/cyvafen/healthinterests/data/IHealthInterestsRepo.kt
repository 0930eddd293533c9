/*
 * Contract for loading a child's health interests and for saving a selection, either for the
 * current child or for one given by id.
 */
package com.cyvafen.healthinterests.data

import com.cyvafen.model.healthinterests.Interest
import com.cyvafen.model.healthinterests.PostBody

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface IHealthInterestsRepo {

    fun getHealthInterests(): Single<List<Interest>>

    fun saveHealthInterests(postBody: PostBody): Completable

    fun saveHealthInterests(postBody: PostBody, childId: Int): Completable
}
