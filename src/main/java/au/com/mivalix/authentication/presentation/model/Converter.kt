/*
 * Extension functions that copy domain DSetting values into Parcelable PSetting objects, field by
 * field, in constructor order.
 */
package au.com.mivalix.authentication.presentation.model

import au.com.mivalix.authentication.domain.model.DSetting

/**
 * Arguments are positional, so they must stay in PSetting's constructor order.
 */
fun DSetting.mapToPresentation() = PSetting(
    id,
    key,
    name,
    file_url,
    createdAt,
    updatedAt
)

/**
 * A null receiver list gives an empty list rather than null.
 */
fun List<DSetting>?.mapToPresentationSettingList(): List<PSetting> =
    this?.map { it.mapToPresentation() }.orEmpty()
