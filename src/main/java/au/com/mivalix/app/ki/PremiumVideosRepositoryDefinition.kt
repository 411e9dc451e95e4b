/*
 * Acts as a Koin factory function for PremiumVideosRepositoryImpl. Each invocation resolves the
 * premium videos data source by type from the module's container, and the parameters are unused.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.app.data.datasource.PremiumVideosDataSource
import au.com.mivalix.app.data.repository.PremiumVideosRepositoryImpl

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class PremiumVideosRepositoryDefinition(private val module: ModuleDefinition) :
    (ParameterList) -> PremiumVideosRepositoryImpl {

    override fun invoke(parameterList: ParameterList) = PremiumVideosRepositoryImpl(
        module.koinContext.get<PremiumVideosDataSource>()
    )

}
