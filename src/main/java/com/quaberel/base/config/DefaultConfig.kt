package com.quaberel.base.config

/**
 * Mutable; activities read it in onCreate, so changes affect later activities.
 */
class DefaultConfig {
    companion object {
        /**
         * App default font size
         */
        var DEFAULT_FONT_SIZE = 1.0f
    }
}
