package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;

import java.io.IOException;
import java.lang.reflect.TypeVariable;

/**
 * 在序列化时，选择对应细化类型的专用的type适配类
 */
public final class TypeAdapterRuntimeWrapper<T> extends JsonTypeAdapter<T> {
    public final JsonSerializer gson;
    public final JsonTypeAdapter<T> delegate;
    public final java.lang.reflect.Type type;

    public TypeAdapterRuntimeWrapper(JsonSerializer gson, JsonTypeAdapter<T> delegate,
                              java.lang.reflect.Type type) {
        this.gson = gson;
        this.delegate = delegate;
        this.type = type;
    }

    @Override public T read(JsonInputReader in) throws IOException {
        return delegate.read(in);
    }

    @Override public void write(JsonOutputWriter out, T value) throws IOException {
        // Order of preference for choosing type adapters
        // First preference: a type adapter registered for the runtime type
        // Second preference: a type adapter registered for the declared type
        // Third preference: reflective type adapter for the runtime type (if it is a subclass of the declared type)
        // Fourth preference: reflective type adapter for the declared type

        JsonTypeAdapter chosen = delegate;
        // Finds a compatible runtime type if it is more specific
        java.lang.reflect.Type runtimeType = type;
        if (value != null
                && (runtimeType == Object.class || runtimeType instanceof TypeVariable || runtimeType instanceof Class)) {
            runtimeType = value.getClass();
        }
        if (runtimeType != type) {
            JsonTypeAdapter runtimeTypeAdapter = gson.getAdapter(new TypeDescriptor<>(runtimeType));
            if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                // The user registered a type adapter for the runtime type, so we will use that
                chosen = runtimeTypeAdapter;
            } else if (!(delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                // The user registered a type adapter for Base class, so we prefer it over the
                // reflective type adapter for the runtime type
                chosen = delegate;
            } else {
                // Use the type adapter for runtime type
                chosen = runtimeTypeAdapter;
            }
        }
        chosen.write(out, value);
    }
}
