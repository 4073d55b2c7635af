/*
 * Property reference that forwards getter, setter and delegate lookups to the reflected object
 * built by computeReflected, casting it to WritableProperty1 on each call. The base getter and
 * setter accessors return those same objects, and invoke reads the property for the given receiver
 * through get.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public abstract class CallablePropertyReference extends FunctionReferenceBase implements WritableProperty1 {
    public CallablePropertyReference() {
    }

    public CallablePropertyReference(Object obj) {
        super(obj);
    }

    public CallablePropertyReference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public CallableInfo computeReflected() {
        // Every forwarding method below casts this result, so it must implement WritableProperty1.
        return ReflectionSupport.wrapMutableProperty(this);
    }

    @Override // WritableProperty1
    public Object getDelegate(Object obj) {
        return ((WritableProperty1) getReflected()).getDelegate(obj);
    }

    public PropertyInfo.Getter getBaseGetter() {
        return getGetter();
    }

    @Override // WritableProperty1
    public ReadableProperty1.Getter getGetter() {
        return ((WritableProperty1) getReflected()).getGetter();
    }

    public PropertySetter getBaseSetter() {
        return getSetter();
    }

    @Override // WritableProperty1
    public WritableProperty1.Setter getSetter() {
        return ((WritableProperty1) getReflected()).getSetter();
    }

    @Override
    public Object invoke(Object obj) {
        return get(obj);
    }
}
