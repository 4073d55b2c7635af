/*
 * Wraps either a plain success value or a Failure holding a Throwable in one serializable field v.
 * Equality, hashing and text are all derived from v.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import java.io.Serializable

class Result<out T>(@JvmField val v: Any?) : Serializable {

    /**
     * Two results are equal when their values are equal. For failures, that means equal
     * exceptions.
     */
    override fun equals(other: Any?): Boolean = other is Result<*> && v == other.v

    /**
     * A null success value hashes to 0.
     */
    override fun hashCode(): Int = v?.hashCode() ?: 0

    override fun toString(): String =
        when (v) {
            is Failure -> v.toString() // "Failure($exception)"
            else -> "Success($v)"
        }

    class Failure(
        @JvmField
        val exception: Throwable,
    ) : Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "Failure($exception)"
    }


    companion object {

        @JvmStatic
        fun exceptionOrNull(r: Any?): Throwable? = (r as? Failure)?.exception
    }
}
