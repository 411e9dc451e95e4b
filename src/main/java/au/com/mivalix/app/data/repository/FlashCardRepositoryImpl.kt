/*
 * Implements FlashCardRepository as a thin layer over FlashCardDataSource. Both the page fetch and
 * the toggle are returned as the data source's own Singles, without caching.
 */
package au.com.mivalix.app.data.repository

import au.com.mivalix.app.data.datasource.FlashCardDataSource
import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DFlashCard
import au.com.mivalix.app.domain.repository.FlashCardRepository
import au.com.mivalix.models.Success

import io.reactivex.Single

class FlashCardRepositoryImpl constructor(private val flashCardDataSource: FlashCardDataSource) :
    FlashCardRepository {
    override fun getFlashCards(page: Int?): Single<PaginationResponse<DFlashCard>> =
        flashCardDataSource.getFlashCards(page)

    /**
     * The nullable flashCardId is not checked here, so a null reaches the data source as it is.
     */
    override fun toggleFlashCard(flashCardId: Int?): Single<Success> =
        flashCardDataSource.toggleFlashCard(flashCardId)
}
