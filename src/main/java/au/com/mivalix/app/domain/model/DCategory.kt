/*
 * Holds a mutable category that can nest sub-categories of the same type, forming a tree;
 * isSelected is nullable but starts false, while isOpen is non-null.
 */
package au.com.mivalix.app.domain.model

data class DCategory(
    var id: Int? = null,
    var name: String? = null,
    var parentId: Int? = null,
    var description: String? = null,
    var subDescription: String? = null,
    var otherDesc: String? = null,
    var stage: Int? = null,
    var status: Int? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    var isSelected: Boolean? = false,
    var subCategories: List<DCategory>? = null,
    var type: String? = null,
    var isOpen: Boolean = false
)
