package com.prireria.launcher.home

/**
 * A shared single instance whose invoke does nothing.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
