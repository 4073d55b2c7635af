/*
 * A Function type with seven input type parameters and a result type R, declaring no members
 * itself.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

interface Invocable8<in P1, in P2, in P3, in P4, in P5, in P6, in P7, out R> : Function<R>
