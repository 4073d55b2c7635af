/*
 * Loads a GlideModule from a class name by reflection: it finds the class, calls its no-argument
 * constructor and checks that the result is a GlideModule. Every failure is rethrown as an
 * unchecked exception that carries the class or the cause.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.bumptech.glide.module.GlideModule;
import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModuleLoader {
    public static GlideModule instantiateModule(String className) {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        Object module;
        try {
            // The class needs a declared no-argument constructor, or NoSuchMethodException is
            // thrown and wrapped.
            module = clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwInstantiationError(clazz, e);
            // throwInstantiationError never returns, so this throw is never reached; it lets the
            // compiler see that module is assigned after the try.
            throw null;
        } catch (IllegalAccessException e) {
            throwInstantiationError(clazz, e);
            throw null;
        } catch (NoSuchMethodException e) {
            throwInstantiationError(clazz, e);
            throw null;
        } catch (InvocationTargetException e) {
            throwInstantiationError(clazz, e);
            throw null;
        }

        // Guards the cast below, and puts the wrongly typed object in the message.
        if (!(module instanceof GlideModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
        }

        return (GlideModule) module;
    }

    /**
     * Always throws a RuntimeException that wraps e, naming the class; it never returns normally.
     */
    public static void throwInstantiationError(Class<?> clazz, Exception e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }
}
