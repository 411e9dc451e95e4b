/*
 * Lists FAQs with optional search, category filter and paging, and posts a new FAQ as a form. Null
 * query values are left out of the request.
 */
package au.com.mivalix.client.apis

import au.com.mivalix.client.models.FaqsListResponse
import au.com.mivalix.client.models.SuccessResponse

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FaqsApi {

    @GET("faqs")
    fun faqsGet(@Query("q") q: String? , @Query("category_ids") categoryIds: String? , @Query("page") page: Int? , @Query("per_page") perPage: Int?): Single<FaqsListResponse>

    /**
     * All three fields are non-null, so a new FAQ always carries a title, details and one
     * category.
     */
    @FormUrlEncoded
    @POST("faqs")
    fun faqsPost(@Field("title") title: String , @Field("details") details: String , @Field("category_id") categoryId: Int): Single<SuccessResponse>

}
