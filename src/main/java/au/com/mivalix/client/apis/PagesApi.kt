/*
 * Fetches one named page; the page string fills the URL path segment.
 */
package au.com.mivalix.client.apis

import au.com.mivalix.client.models.SuccessResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface PagesApi {

    @GET("pages/{page}")
    fun pagesPageGet(@Path("page") page: String): Single<SuccessResponse>

}
