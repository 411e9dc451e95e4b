/*
 * Translates client API models into domain models and their paged wrappers, and reshapes a
 * DGlossary into flash card, key action or study design models. Item converters copy fields one to
 * one. Most list converters copy message, result and paginator, then run the matching item
 * converter over payload. Nothing here keeps state: every function builds a fresh object from its
 * receiver, so the functions can be called in any order.
 */
package au.com.mivalix.app.datasource.model

import au.com.mivalix.app.domain.model.DCategory
import au.com.mivalix.app.domain.model.DContactUs
import au.com.mivalix.app.domain.model.DExamMaterial
import au.com.mivalix.app.domain.model.DFaqs
import au.com.mivalix.app.domain.model.DFlashCard
import au.com.mivalix.app.domain.model.DGlossary
import au.com.mivalix.app.domain.model.DKeyAction
import au.com.mivalix.app.domain.model.DPremiumVideo
import au.com.mivalix.app.domain.model.DResource
import au.com.mivalix.app.domain.model.DStudyDesign
import au.com.mivalix.client.models.CategoriesCategoriesListResponse
import au.com.mivalix.client.models.Category
import au.com.mivalix.client.models.Contact
import au.com.mivalix.client.models.ExamMaterial
import au.com.mivalix.client.models.ExamMaterialsIndexResponse
import au.com.mivalix.client.models.Faq
import au.com.mivalix.client.models.FaqsListResponse
import au.com.mivalix.client.models.Favorite
import au.com.mivalix.client.models.FavoritesFavoritesListResponse
import au.com.mivalix.client.models.FlashCard
import au.com.mivalix.client.models.FlashCardsFlashCardListResponse
import au.com.mivalix.client.models.GlossariesListResponse
import au.com.mivalix.client.models.Glossary
import au.com.mivalix.client.models.KeyAction
import au.com.mivalix.client.models.KeyActionKeyActionListResponse
import au.com.mivalix.client.models.PremiumVideo
import au.com.mivalix.client.models.PremiumVideosIndexResponse
import au.com.mivalix.client.models.Resource
import au.com.mivalix.client.models.ResourcesResourcesListResponse
import au.com.mivalix.client.models.StudyDesign
import au.com.mivalix.client.models.StudyDesignStudyDesignListResponse
import au.com.mivalix.client.models.SuccessResponse
import au.com.mivalix.models.Success

/**
 * Maps the API success reply into the shared Success model, copying message, result and payload
 * unchanged.
 */
fun SuccessResponse.mapToDataSource() =
    Success(message = this.message, result = this.result, payload = this.payload)


fun Faq.mapToDomain() =
    DFaqs(id = this.id, title = this.title, details = this.details, isAdmin = this.isAdmin, categoryId = this.categoryId)


fun Contact.mapToDomain() =
    DContactUs(message = this.message)


/**
 * A null payload stays null rather than becoming an empty list; otherwise each Faq is converted in
 * order, so three items in give three DFaqs out. The paginator is handed over as the same object.
 */
fun FaqsListResponse.mapToDomain(): PaginationResponse<DFaqs> {
    return PaginationResponse(
        message = message,
        result = result,
        payload = payload?.map { it.mapToDomain() },
        paginator = paginator,
    )
}


fun KeyAction.mapToDomain(): DKeyAction {
    return DKeyAction(
        id = this.id,
        name = this.name,
        description = this.description,
        isFavorited = this.isFavorited,
        categoryId = this.categoryId
    )
}

/**
 * Same shape as the FAQ list converter, paired with KeyAction.mapToDomain for each payload item.
 */
fun KeyActionKeyActionListResponse.mapToDomain(): PaginationResponse<DKeyAction> =
    PaginationResponse(
        message = this.message,
        result = this.result,
        payload = this.payload?.map { it.mapToDomain() },
        paginator = this.paginator
    )


fun StudyDesign.mapToDomain(): DStudyDesign {
    return DStudyDesign(
        id = this.id,
        name = this.name,
        description = this.description,
        isFavorited = this.isFavorited,
        categoryId = this.categoryId
    )
}

fun StudyDesignStudyDesignListResponse.mapToDomain(): PaginationResponse<DStudyDesign> =
    PaginationResponse(
        message = this.message,
        result = this.result,
        payload = this.payload?.map { it.mapToDomain() },
        paginator = this.paginator
    )


/**
 * subCategoryIds is copied as the API delivers it, without any parsing.
 */
fun Resource.mapToDomain(): DResource =
    DResource(
        id = this.id,
        title = this.title,
        type = this.type,
        link = this.link,
        subCategoryIds = this.subCategoryIds,
    )


fun ResourcesResourcesListResponse.mapToDomain(): PaginationResponse<DResource> =
    PaginationResponse(
        message = this.message,
        result = this.result,
        payload = this.payload?.map { it.mapToDomain() },
        paginator = this.paginator
    )


/**
 * Copies every glossary field, including both name and title, which toFlashCard, toKeyAction and
 * toStudyDesign later choose between.
 */
fun Glossary.mapToDomain(): DGlossary =
    DGlossary(
        id = this.id,
        name = this.name,
        description = this.description,
        categoryId = this.categoryId,
        isFavorited = this.isFavorited,
        title = this.title
    )

/**
 * A favorite carries no title or category, so both are set to null. If toKeyAction or
 * toStudyDesign is later used on such a glossary, toString turns the missing category into the
 * text null.
 */
fun Favorite.mapToDomain(): DGlossary =
    DGlossary(
        id = this.id,
        name = this.name,
        title = null,
        description = this.description,
        categoryId = null,
        isFavorited = this.isFavorited
    )


fun GlossariesListResponse.mapToDomain(): PaginationResponse<DGlossary> =
    PaginationResponse(
        message = this.message,
        result = this.result,
        payload = this.payload?.map { it.mapToDomain() },
        paginator = this.paginator
    )

/**
 * Favorites and glossaries both end up as PaginationResponse<DGlossary>, so callers can handle
 * either list the same way.
 */
fun FavoritesFavoritesListResponse.mapToDomain(): PaginationResponse<DGlossary> =
    PaginationResponse(
        message = this.message,
        result = this.result,
        payload = this.payload?.map { it.mapToDomain() },
        paginator = this.paginator
    )


fun FlashCard.mapToDomain(): DFlashCard = DFlashCard(
    id = this.id,
    title = this.title,
    description = this.description,
    isFavorited = this.isFavorited,
    categoryId = this.categoryId

)

fun FlashCardsFlashCardListResponse.mapToDomain(): PaginationResponse<DFlashCard> =
    PaginationResponse(
        message = this.message,
        result = this.result,
        payload = this.payload?.map { it.mapToDomain() },
        paginator = this.paginator
    )


/**
 * Nested categories are converted by calling this same function on each sub-category, so the tree
 * keeps whatever depth the response has. A null subCategories list stays null.
 */
fun Category.mapToDomain(): DCategory =
    DCategory(
        id = this.id,
        name = this.name,
        parentId = this.parentId,
        description = this.description,
        subDescription = this.subDescription,
        otherDesc = this.otherDesc,
        stage = this.stage,
        status = this.status,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        type = this.type,
        subCategories = this.subCategories?.map { it.mapToDomain() }
    )


/**
 * No paginator is passed, so the paginator in the result from this converter is always null, its
 * default.
 */
fun CategoriesCategoriesListResponse.mapToDomain(): PaginationResponse<DCategory> =
    PaginationResponse(
        message = this.message,
        result = this.result,
        payload = this.payload?.map { it.mapToDomain() },

        )


fun ExamMaterial.mapToDomain(): DExamMaterial =
    DExamMaterial(
        id = this.id,
        title = this.title,
        description = this.description,
        coverImageUrl = this.coverImageUrl,
        mimes = this.mimes,
        fileUrl = this.fileUrl,
    )


/**
 * Payload and paginator are handled as in the other list converters; only the item converter
 * differs.
 */
fun ExamMaterialsIndexResponse.mapToDomain(): PaginationResponse<DExamMaterial> {
    return PaginationResponse(
        message = this.message,
        result = this.result,
        payload = this.payload?.map { it.mapToDomain() },
        paginator = this.paginator,

        )
}

fun PremiumVideo.mapToDomain(): DPremiumVideo =
    DPremiumVideo(
        id = this.id,
        title = this.title,
        description = this.description,
        coverImageUrl = this.coverImageUrl,
        mimes = this.mimes,
        videoUrl = this.videoUrl,
    )


fun PremiumVideosIndexResponse.mapToDomain(): PaginationResponse<DPremiumVideo> {
    return PaginationResponse(
        message = this.message,
        result = this.result,
        payload = this.payload?.map { it.mapToDomain() },
        paginator = this.paginator,

        )
}


/**
 * Fields are copied without conversion. The glossary's name is dropped, and only its title carries
 * over.
 */
fun DGlossary.toFlashCard(): DFlashCard {
    return DFlashCard(
        id = id,
        title = title,
        description = description,
        isFavorited = isFavorited,
        categoryId = categoryId
    )
}

/**
 * id and categoryId are turned into text with toString, so a categoryId of 42 becomes "42" and a
 * null one becomes "null". name is filled from title, not from the glossary's name.
 */
fun DGlossary.toKeyAction(): DKeyAction {
    return DKeyAction(
        id = id.toString(),
        name = title,
        description = description,
        isFavorited = isFavorited,
        categoryId = categoryId.toString()
    )
}

/**
 * Builds the study design with the same field choices and toString conversions as toKeyAction.
 */
fun DGlossary.toStudyDesign(): DStudyDesign {
    return DStudyDesign(
        id = id.toString(),
        name = title,
        description = description,
        isFavorited = isFavorited,
        categoryId = categoryId.toString()
    )
}
