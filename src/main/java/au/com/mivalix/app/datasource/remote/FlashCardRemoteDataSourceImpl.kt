/*
 * Bridges FlashCardsApi to FlashCardDataSource, mapping card pages to
 * PaginationResponse<DFlashCard> and toggle replies to Success.
 */
package au.com.mivalix.app.datasource.remote

import au.com.mivalix.app.data.datasource.FlashCardDataSource
import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.datasource.model.mapToDataSource
import au.com.mivalix.app.datasource.model.mapToDomain
import au.com.mivalix.app.domain.model.DFlashCard
import au.com.mivalix.client.apis.FlashCardsApi
import au.com.mivalix.models.Success
import io.reactivex.Single

class FlashCardRemoteDataSourceImpl(private val flashCardsApi: FlashCardsApi) : FlashCardDataSource {
	/**
	 * Requests 15 cards per page; a null page is forwarded as-is.
	 */
	override fun getFlashCards(
		page: Int?
	): Single<PaginationResponse<DFlashCard>> = flashCardsApi.flashcardsGet(page, 15).map { it.mapToDomain() }

	/**
	 * A null flashCardId throws NullPointerException synchronously at the !! instead of through
	 * the returned Single.
	 */
	override fun toggleFlashCard(
		flashCardId: Int?
	): Single<Success> = flashCardsApi.flashcardsMyFlashcardsPost(flashCardId!!).map { it.mapToDataSource() }
}
