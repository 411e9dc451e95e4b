/*
 * Supplies Koin with an ExamMaterialsRepositoryImpl: invoking it ignores the parameter list and
 * looks up the exam materials data source in the module's container by type.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.app.data.datasource.ExamMaterialsDataSource
import au.com.mivalix.app.data.repository.ExamMaterialsRepositoryImpl

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class ExamMaterialsRepositoryDefinition(private val module: ModuleDefinition) :
    (ParameterList) -> ExamMaterialsRepositoryImpl {

    override fun invoke(parameterList: ParameterList) = ExamMaterialsRepositoryImpl(
        module.koinContext.get<ExamMaterialsDataSource>()
    )

}
