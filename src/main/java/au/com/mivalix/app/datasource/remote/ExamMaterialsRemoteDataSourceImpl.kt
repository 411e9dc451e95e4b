/*
 * Fetches exam materials through ExamMaterialsApi, mapping the page to
 * PaginationResponse<DExamMaterial> via mapToDomain.
 */
package au.com.mivalix.app.datasource.remote

import au.com.mivalix.app.data.datasource.ExamMaterialsDataSource
import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.datasource.model.mapToDomain
import au.com.mivalix.app.domain.model.DExamMaterial
import au.com.mivalix.client.apis.ExamMaterialsApi
import io.reactivex.Single

class ExamMaterialsRemoteDataSourceImpl(private val examMaterialsApi: ExamMaterialsApi) :
	ExamMaterialsDataSource {
	/**
	 * q, page and perPage are all nullable and forwarded unchanged; page size is chosen by the
	 * caller.
	 */
	override fun getExamMaterials(
		q: String?, page: Int?, perPage: Int?
	): Single<PaginationResponse<DExamMaterial>> = examMaterialsApi.examMaterialsGet(q, page, perPage).map { it.mapToDomain() }
}
