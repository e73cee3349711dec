package com.prireria.analytics

class AnalyticsEvent(
        val action: String,
        private val label: String?,
        val value: Long?,
        val screenName: String,
        val screenClass: String
) {
    data class Builder(
            private var action: String = "",
            private var label: String? = null,
            private var screenName: String = "",
            private var screenClass: String = "",
            private var value: Long? = null) {
        fun setAction(action: String) = apply { this.action = action }
        fun setScreenClass(screenClass: String) = apply { this.screenClass = screenClass }
        fun setScreenName(screenName: String) = apply { this.screenName = screenName }
        fun setValue(value: Long) = apply { this.value = value }
        fun build() = AnalyticsEvent(
                action = action,
                label = label,
                value = value,
                screenName = screenName,
                screenClass = screenClass)
    }
}
