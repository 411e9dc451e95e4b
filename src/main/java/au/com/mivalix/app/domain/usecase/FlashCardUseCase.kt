/*
 * Forwards flash card paging and toggling to FlashCardRepository without transforming any result.
 */
package au.com.mivalix.app.domain.usecase

import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DFlashCard
import au.com.mivalix.app.domain.repository.FlashCardRepository
import au.com.mivalix.models.Success

import io.reactivex.Single

class FlashCardUseCase(private val flashCardRepository: FlashCardRepository) {
    fun getFlashCards(page: Int?): Single<PaginationResponse<DFlashCard>>{
        return flashCardRepository.getFlashCards(page)
    }

    /**
     * Takes a non-null Int even though the repository accepts Int?, so a null ID is rejected at
     * compile time on this path.
     */
    fun toggleFlashCard(flashCardId: Int): Single<Success> {
        return flashCardRepository.toggleFlashCard(flashCardId)
    }
}
