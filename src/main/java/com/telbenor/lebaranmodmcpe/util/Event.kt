/*
 * Wraps a value so that a LiveData update delivered again after re-observing is acted on only
 * once.
 */
package com.telbenor.lebaranmodmcpe.util

/** Content that LiveData observers take once. */
class Event<out T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }
}
