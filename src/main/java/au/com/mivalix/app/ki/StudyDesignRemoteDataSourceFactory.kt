/*
 * Produces StudyDesignRemoteDataSourceImpl for Koin, supplying a StudyDesignApi resolved from the
 * module's instance registry.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.app.datasource.remote.StudyDesignRemoteDataSourceImpl
import au.com.mivalix.client.apis.StudyDesignApi

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

// StudyDesignRemoteDataSource
internal class StudyDesignRemoteDataSourceFactory(
    private val thisModule: ModuleDefinition) :
    (ParameterList) -> StudyDesignRemoteDataSourceImpl {
    /**
     * The parameter list is ignored; StudyDesignApi is resolved by class with empty parameters on
     * every call, and the cast throws ClassCastException if another type is returned.
     */
    override fun invoke(it: ParameterList):
            StudyDesignRemoteDataSourceImpl {
        return StudyDesignRemoteDataSourceImpl(
            studyDesignApi = thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest(
                    "",
                    StudyDesignApi::class,
                    null,
                    emptyParameterDefinition()
                )
            ) as StudyDesignApi
        )
    }
}
