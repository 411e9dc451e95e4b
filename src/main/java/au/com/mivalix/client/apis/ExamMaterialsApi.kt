/*
 * Searches exam materials with paging; any of q, page or perPage left null is left out of the
 * query.
 */
package au.com.mivalix.client.apis

import au.com.mivalix.client.models.ExamMaterialsIndexResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface ExamMaterialsApi {

    @GET("exam-materials")
    fun examMaterialsGet(@Query("q") q: String? , @Query("page") page: Int? , @Query("per_page") perPage: Int?): Single<ExamMaterialsIndexResponse>

}
