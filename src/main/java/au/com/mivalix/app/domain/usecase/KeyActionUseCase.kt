/*
 * Forwards key action paging and toggling to KeyActionRepository.
 */
package au.com.mivalix.app.domain.usecase

import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DKeyAction
import au.com.mivalix.app.domain.repository.KeyActionRepository

import io.reactivex.Single

class KeyActionUseCase(private val keyActionRepository: KeyActionRepository) {
    fun getKeyAction(q: String?, categoryIds: String?, page: Int?, perPage: Int?): Single<PaginationResponse<DKeyAction>> {
        return keyActionRepository.getKeyAction(q, categoryIds, page, perPage)
    }

    /**
     * The non-null Int narrows the repository's Int? parameter, and the Single<Success> return
     * type is inferred.
     */
    fun toggleKeyAction(keyActionId: Int) = keyActionRepository.toggleKeyAction(keyActionId)
}
