package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * User-specified name of coroutine.
 *
 * @param name user-defined coroutine name.
 */
public class NamedCoroutineContext(
    public val name: String
) : ContextElementBase(Key) {
    /**
     * Key for [NamedCoroutineContext] instance in the coroutine context.
     */
    public companion object Key : ContextKey<NamedCoroutineContext>

    /**
     * Printed as CoroutineName(name), not with this class's own name.
     */
    override fun toString(): String = "CoroutineName($name)"

    /**
     * Equal exactly when names match, which keeps hashCode consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedCoroutineContext) return false
        return name == other.name
    }

    override fun hashCode(): Int = name.hashCode()
}
