/*
 * Immutable data class of one jump entry; all seven fields are non-null.
 */
package app.template

data class JumpConfig(
        val id: Int,
        val isJump: Int,
        val jumpType: Int,
        val jumpUrl: String,
        val picUrl: String,
        val source: Int,
        val appId: String
)
