/*
 * Produces a StudyDesignRepositoryImpl on each Koin invocation, resolving its study design data
 * source by type from the module's container and disregarding the parameter list.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.app.data.datasource.StudyDesignDataSource
import au.com.mivalix.app.data.repository.StudyDesignRepositoryImpl

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class StudyDesignRepositoryDefinition(private val module: ModuleDefinition) :
    (ParameterList) -> StudyDesignRepositoryImpl {

    override fun invoke(parameterList: ParameterList) = StudyDesignRepositoryImpl(
        module.koinContext.get<StudyDesignDataSource>()
    )

}
