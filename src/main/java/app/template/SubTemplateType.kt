/*
 * Immutable sized sub-template whose JumpConfig list reference is fixed but still mutable.
 */
package app.template

data class SubTemplateType(
        val height: Int,
        val jumpConfigList: ArrayList<JumpConfig>,
        val subTemplateId: Int,
        val subTemplateName: String,
        val width: Int
)
