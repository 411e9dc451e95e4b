/*
 * Declares flash card access: fetching one paginated page of cards, and toggling a single card by
 * its nullable ID, each as an RxJava Single.
 */
package au.com.mivalix.app.data.datasource

import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DFlashCard
import au.com.mivalix.models.Success

import io.reactivex.Single

interface FlashCardDataSource {
    fun getFlashCards(page: Int?): Single<PaginationResponse<DFlashCard>>
    fun toggleFlashCard(flashCardId: Int?): Single<Success>
}
