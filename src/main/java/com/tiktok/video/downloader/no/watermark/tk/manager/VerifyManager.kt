/*
 * Declares String getters bound through JNI, whose bodies are in the native library "tiksaver",
 * plus a Kotlin helper that makes random identifiers. The library is loaded in the object's init
 * block. That block runs on first access to the object, so the library is in place before any
 * external method is called.
 */
package com.tiktok.video.downloader.no.watermark.tk.manager

import android.content.Context
import java.util.UUID

object VerifyManager {

    @JvmStatic
    external fun getBBase(context: Context): String

    @JvmStatic
    external fun getTBase(context: Context): String

    @JvmStatic
    external fun getPBase(context: Context): String

    @JvmStatic
    external fun getVerBK(context: Context): String

    @JvmStatic
    external fun getVerTK(context: Context): String

    @JvmStatic
    external fun getVerPK(context: Context): String

    @JvmStatic
    external fun getB(context: Context): String

    @JvmStatic
    external fun getT(context: Context): String

    @JvmStatic
    external fun getBS(context: Context): String

    @JvmStatic
    external fun getTS(context: Context): String

    @JvmStatic
    external fun getD(context: Context): String

    @JvmStatic
    external fun getPS(context: Context): String

    @JvmStatic
    external fun getDY(context: Context): String

    @JvmStatic
    external fun getWebTT1(context: Context): String

    @JvmStatic
    external fun getWebTT2(context: Context): String

    @JvmStatic
    external fun getWeb1(context: Context): String

    @JvmStatic
    external fun getWeb2(context: Context): String

    /**
     * Returns 32 hex characters, which is the 36-character UUID string with its four hyphens
     * removed.
     */
    fun generateId(): String =
        UUID.randomUUID().toString().replace("-", "")

    init {
        // If the library cannot be found, this throws UnsatisfiedLinkError and the object fails to
        // initialize.
        System.loadLibrary("tiksaver")
    }
}
