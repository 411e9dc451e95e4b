/*
 * Pages through flash cards and adds one card to the user's own set by id. Paging values left null
 * are omitted from the query.
 */
package au.com.mivalix.client.apis

import au.com.mivalix.client.models.FlashCardsFlashCardListResponse
import au.com.mivalix.client.models.SuccessResponse

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FlashCardsApi {

    @GET("flashcards")
    fun flashcardsGet(@Query("page") page: Int? , @Query("per_page") perPage: Int?): Single<FlashCardsFlashCardListResponse>

    /**
     * Sends only the card id; the user it is added for comes from the bearer token.
     */
    @FormUrlEncoded
    @POST("flashcards/my-flashcards")
    fun flashcardsMyFlashcardsPost(@Field("flash_card_id") flashCardId: Int): Single<SuccessResponse>

}
