package au.com.mivalix.app.ki

import au.com.mivalix.app.datasource.remote.ExamMaterialsRemoteDataSourceImpl
import au.com.mivalix.client.apis.ExamMaterialsApi

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class ExamMaterialsRemoteDataSourceFactory(
    private val thisModule: ModuleDefinition) :
    (ParameterList) -> ExamMaterialsRemoteDataSourceImpl {
    /**
     * params is never read. ExamMaterialsApi is resolved by class with an empty name and empty
     * parameters, and the cast throws if the resolved instance has another type.
     */
    override fun invoke(params: ParameterList):
            ExamMaterialsRemoteDataSourceImpl {
        return ExamMaterialsRemoteDataSourceImpl(
            examMaterialsApi = thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest(
                    "",
                    ExamMaterialsApi::class,
                    null,
                    emptyParameterDefinition()
                )
            ) as ExamMaterialsApi
        )
    }
}
