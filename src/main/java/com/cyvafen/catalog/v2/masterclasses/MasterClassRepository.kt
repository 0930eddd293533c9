/*
 * Gathers the master-class data calls behind one object: a paged class list built with Jetpack
 * Paging, plus lookups and actions for details, feedback, lives, views, favourites, ratings,
 * lesson detail and subcategory carousels. Apart from paging, each method hands its arguments
 * straight to one injected interactor or data source and returns that collaborator's Flow of
 * Result unchanged. The class keeps no state of its own, so the methods can be called in any
 * order.
 */
package com.cyvafen.catalog.v2.masterclasses

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.cyvafen.interactors.baby.SpendLifeInteractor
import com.cyvafen.interactors.catalog.v2.GetMasterClassDetailInteractor
import com.cyvafen.interactors.catalog.v2.MasterClassViewDataSource
import com.cyvafen.interactors.catalog.v2.SendMasterClassFeedbackInteractor
import com.cyvafen.interactors.catalog.v2.paging.MasterClassPagingSource
import com.cyvafen.interactors.masterClassLesson.FavMCLDataSource
import com.cyvafen.interactors.masterClassLesson.MasterClassDetailDataSource
import com.cyvafen.interactors.masterClassLesson.RateMLCDataSource
import com.cyvafen.interactors.masterClassLesson.SubcategoryCarouselDataSource
import com.cyvafen.interactors.masterClassLesson.UnFavMCLDataSource
import com.cyvafen.interactors.myFamily.GetSavedContentDataSource
import com.cyvafen.model.catalog.LessonUpdateRequest
import com.cyvafen.model.catalog.response.Data
import com.cyvafen.model.catalog.v2.MasterClass
import com.cyvafen.model.catalog.v2.MasterClassFeedback
import com.cyvafen.model.masterClassLesson.MasterClasLessonDetailResponse
import com.cyvafen.model.masterClassLesson.SubcategoryCarouselContentResponse
import com.cyvafen.vidas.IVidasStore
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow

class MasterClassRepository(
    private val getMasterDetailInteractor: GetMasterClassDetailInteractor,
    private val sendMasterClassInteractor: SendMasterClassFeedbackInteractor,
    private val masterClassPagingSource: Provider<MasterClassPagingSource>,
    private val spendLifeInteractor: SpendLifeInteractor,
    private val masterClassViewDataSource: MasterClassViewDataSource,
    private val favMCLDataSource: FavMCLDataSource,
    private val unFavMCLDataSource: UnFavMCLDataSource,
    private val rateMLCDataSource: RateMLCDataSource,
    private val masterClassDetailDataSource: MasterClassDetailDataSource,
    private val getSavedContentDataSource: GetSavedContentDataSource,
    private val subcategoryCarouselDataSource: SubcategoryCarouselDataSource,
    private val vidasStore: IVidasStore
) {

    /**
     * A new Pager is built on every call, so callers should keep one returned flow and cache it,
     * as the ViewModel does with cachedIn; two flows from separate calls load their pages
     * separately. The factory asks the Provider for a fresh MasterClassPagingSource whenever
     * Paging needs one, because a PagingSource cannot be reused once it has been invalidated. Each
     * page asks for 10 items, and the first load uses PagingConfig's default of three pages, so
     * 30.
     */
    fun getMasterClassesPage(): Flow<PagingData<MasterClass>> = Pager(
        PagingConfig(pageSize = 10)) { masterClassPagingSource.get() }.flow

    fun getMasterClassDetailById(id: Int, classId: Int): Flow<Result<MasterClass>> =
        getMasterDetailInteractor.getMasterClassDetailById(id, classId)

    fun sendMasterClassFeedback(masterClassFeedback: MasterClassFeedback): Flow<Result<MasterClassFeedback>> =
        sendMasterClassInteractor.sendMasterClassFeedback(masterClassFeedback)

    /**
     * The bare id is wrapped in the MasterClassParams case of SpendLifeInteractor.Params, which
     * tells the interactor what kind of content the life is spent on.
     */
    fun spendLife(masterClassId: Int): Flow<Result<Unit>> {
        return spendLifeInteractor.spendLife(
            SpendLifeInteractor.Params.MasterClassParams(
                masterClassId = masterClassId
            )
        )
    }

    /**
     * The Result payload is Data?, so a success may still carry no data.
     */
    fun masterClassViewed(lessonUpdateRequest: LessonUpdateRequest, id: Int): Flow<Result<Data?>> {
        return masterClassViewDataSource.masterClassViewed(
            lessonUpdateRequest,
            id
        )
    }

    fun favMCL(id: Int): Flow<Result<Any>> {
        return favMCLDataSource.favMCL(id)
    }

    /**
     * Unlike favMCL, the payload type is Any?, so a successful unfavourite may yield null.
     */
    fun unFavMCL(id: Int): Flow<Result<Any?>> {
        return unFavMCLDataSource.unFavMCL(id)
    }


    /**
     * liked and comment go through unchanged, and an empty comment is not filtered out here.
     */
    fun rateMCL(id: Int, liked: Boolean, comment: String): Flow<Result<Any>> {
        return rateMLCDataSource.rateMCL(id, liked, comment)
    }

    fun masterClassLessonDetail(id: Int): Flow<Result<MasterClasLessonDetailResponse>> {
        return masterClassDetailDataSource.getMCLDetail(id)
    }

    /**
     * The response is nullable, so callers must handle a success with no carousel contents.
     */
    fun getSubcategoryCarouselContents(id: Int): Flow<Result<SubcategoryCarouselContentResponse?>> {
        return subcategoryCarouselDataSource.getSubcategoryCarouselContents(id)
    }

    private companion object

}
