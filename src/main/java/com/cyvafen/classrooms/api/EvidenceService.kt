/*
 * Declares the Retrofit endpoints for evidence files. One posts an EvidenceBody to a group's
 * folder and receives the created Attachments. The other lists the available FileTypes. Both
 * return RxJava Singles wrapped in ClassroomsDataResponse.
 */
package com.cyvafen.classrooms.api

import com.cyvafen.model.classrooms.Attachment
import com.cyvafen.model.classrooms.FileType
import com.cyvafen.model.classrooms.body.EvidenceBody

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface EvidenceService {
    /**
     * The groupId fills the group_id path segment, and the configured converter serializes the
     * body.
     */
    @POST("folders/{group_id}/files")
    fun sendEvidence(
        @Header("Authorization") token: String,
        @Path("group_id") groupId: String,
        @Body evidencesBody: EvidenceBody
    ): Single<ClassroomsDataResponse<List<Attachment>>>

    @GET("file-types")
    fun getFileTypes(@Header("Authorization") token: String): Single<ClassroomsDataResponse<List<FileType>>>


}
