package com.tiktok.video.downloader.no.watermark.tk.ui.view

import java.io.File
import java.io.FileNotFoundException
import java.io.PrintWriter

object MraidScriptLoader {

    /**
     * This method renders MRAID-related javascript imports to a PrintWriter object.
     *
     * @param pathProvider A PathProvider instance to access the asset directory.
     * @param out A PrintWriter object for the scripts to be rendered into
     * @throws FileNotFoundException
     */
    @Throws(FileNotFoundException::class)
    fun apply(pathProvider: PathProvider, out: PrintWriter) {
        // A missing mraid.min.js makes this return silently, so nothing is written to out.
        val dir = pathProvider.getJsAssetDir(MraidConfig.mraidJsVersion)
        val mraidJsFile = File(dir, "mraid.min.js")
        if (!mraidJsFile.exists()) {
            return
        }

        // The whole file is decoded with CharsetHolder.charset and written in one println.
        out.println(mraidJsFile.inputStream().bufferedReader(CharsetHolder.charset).use { it.readText() })
    }
}
