/*
 * Base for creating objects from a class: subclasses implement newInstance, and checkInstantiable
 * rejects interfaces and abstract classes up front with an UnsupportedOperationException naming
 * the class.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.lang.reflect.Modifier;

public abstract class Instantiator
{
    public static void checkInstantiable(Class<?> clazz) {
        final int modifiers = clazz.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException(StringUtils.newBuilderFrom("Interface can't be instantiated! Interface name: ").append(clazz.getName()).toString());
        }
        // This check comes after the interface test because interfaces also carry the abstract
        // modifier and would otherwise get the abstract-class message.
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException(StringUtils.newBuilderFrom("Abstract class can't be instantiated! Class name: ").append(clazz.getName()).toString());
        }
    }
    
    public abstract <T> T newInstance(final Class<T> clazz) throws Exception;
}
