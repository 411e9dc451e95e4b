/*
 * Searches study design entries with optional text, category filter and paging, and adds one entry
 * to the user's own list. Null query values are omitted.
 */
package au.com.mivalix.client.apis

import au.com.mivalix.client.models.StudyDesignStudyDesignListResponse
import au.com.mivalix.client.models.SuccessResponse

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface StudyDesignApi {

    @GET("studydesign")
    fun studydesignGet(@Query("q") q: String? , @Query("category_ids") categoryIds: String? , @Query("page") page: Int? , @Query("per_page") perPage: Int?): Single<StudyDesignStudyDesignListResponse>

    /**
     * Only the entry id is sent; the user comes from the bearer token.
     */
    @FormUrlEncoded
    @POST("studydesign/my-studydesign")
    fun studydesignMyStudydesignPost(@Field("study_design_id") studyDesignId: Int): Single<SuccessResponse>

}
