/*
 * Contract for paging through flash cards and toggling one card, with results wrapped in RxJava
 * Singles.
 */
package au.com.mivalix.app.domain.repository

import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DFlashCard
import au.com.mivalix.models.Success

import io.reactivex.Single

interface FlashCardRepository {
    fun getFlashCards(page: Int?): Single<PaginationResponse<DFlashCard>>
    /**
     * Toggle yields only a Success rather than the changed card.
     */
    fun toggleFlashCard(flashCardId: Int?): Single<Success>
}
