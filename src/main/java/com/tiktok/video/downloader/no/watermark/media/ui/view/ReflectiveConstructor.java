/*
 * Creates instances by calling a stored no-argument constructor reflectively, rewrapping any
 * failure.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ReflectiveConstructor implements ObjectConstructor {
    public final Constructor constructor;

    public ReflectiveConstructor(ConstructorFactory constructorFactory, Constructor constructor) {
        this.constructor = constructor;
    }

    @Override
    public Object construct() {
        try {
            // The null varargs array means the constructor is called with no arguments.
            return this.constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException(StringUtils.newBuilderFrom("Failed to invoke ").append(this.constructor).append(" with no args").toString(), e);
        } catch (InvocationTargetException e) {
            // The exception thrown by the constructor itself becomes the cause, not the reflection
            // wrapper.
            throw new RuntimeException(StringUtils.newBuilderFrom("Failed to invoke ").append(this.constructor).append(" with no args").toString(), e.getTargetException());
        } catch (IllegalAccessException e) {
            // An access failure is raised as an AssertionError rather than a RuntimeException.
            throw new AssertionError(e);
        }
    }
}
