/*
 * Three visibility states that Moshi reads and writes as the lowercase JSON names given here.
 */
package app.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class VisibilityState {
    @Json(name = "enabled") Enabled,
    @Json(name = "disabled") Disabled,
    @Json(name = "hidden") Hidden
}
