/*
 * Maps API client models to app models: a success response becomes a Success, and each settings
 * file becomes a DSetting.
 */
package au.com.mivalix.authentication.datasource.model

import au.com.mivalix.authentication.domain.model.DSetting
import au.com.mivalix.client.models.File
import au.com.mivalix.client.models.SuccessResponse
import au.com.mivalix.models.Success

fun SuccessResponse.mapToDataSource(): Success {
    return Success(message, result, payload)
}

fun List<File>?.mapToDomainSettingList(): List<DSetting> {
    val list = mutableListOf<DSetting>()
    // A null list gives an empty list, not null.
    this?.forEach {
        list.add(it.mapToDomain())
    }
    return list
}

fun File.mapToDomain(): DSetting {
    return DSetting(id, key, name, file_url, createdAt, updatedAt)
}
