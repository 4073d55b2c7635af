package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.util.Base64
import com.android.billingclient.api.Purchase
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Checks a purchase's signature against the app's Play licence key ([key], Base64). With no key
 * set, the signature cannot be checked here and the store's own answer stands.
 */
class ValidProcessor(val key: String) {

    fun isValid(purchase: Purchase): Boolean {
        if (key.isEmpty()) {
            return true
        }
        return try {
            val publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)))
            val verifier = Signature.getInstance("SHA1withRSA")
            verifier.initVerify(publicKey)
            verifier.update(purchase.originalJson.toByteArray())
            verifier.verify(Base64.decode(purchase.signature, Base64.DEFAULT))
        } catch (e: Exception) {
            false
        }
    }
}
