/*
 * Supplies, through reflection, the int-argument constructor of the FLAC extractor class when
 * FlacLibrary.isAvailable() returns true, and null otherwise.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class FlacExtractorProvider implements ExtractorRegistry.LibraryLoader.ConstructorProvider {
   public static final FlacExtractorProvider INSTANCE = new FlacExtractorProvider();

   @Override
   public final Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // Reading the field makes sure ExtractorRegistry is initialized.
      int[] order = ExtractorRegistry.ORDER;
      // If either class is absent, ClassNotFoundException propagates; asSubclass throws
      // ClassCastException unless FlacExtractor extends ContainerExtractor.
      return Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable").invoke((Object)null)) ? Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(ContainerExtractor.class).getConstructor(Integer.TYPE) : null;
   }
}
