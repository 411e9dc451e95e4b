/*
 * Forwards a page-name lookup to PageRepository, returning its Single unchanged.
 */
package au.com.mivalix.app.domain.usecase

import au.com.mivalix.app.domain.repository.PageRepository

class PageUseCase(private val pageRepository: PageRepository) {
    fun getPage(pageName:String?) = pageRepository.getPage(pageName)
}
