package app.service

import c3.e_2
import c3.g_2

/**
 * The annotation gets the lowercase strings, so renaming a constant leaves its string unchanged.
 */
@g_2(generateAdapter = false)
enum class VisibilityState {
    @e_2(name = "enabled") Enabled,
    @e_2(name = "disabled") Disabled,
    @e_2(name = "hidden") Hidden
}
