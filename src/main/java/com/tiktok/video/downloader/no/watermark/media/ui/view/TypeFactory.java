/*
 * Factory for reflection objects. Two methods wrap a class, or a class with a name, in new gt3 and
 * ut3 objects, and createType builds an lu3 from a classifier, an argument list and nullability.
 * The four to... methods return their argument unchanged under a wider interface type, and
 * getPropertyName reuses getLambdaName.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.List;

public class TypeFactory {
    public lv3 createClassReference(Class cls) {
        return new gt3(cls);
    }

    public nv3 createTypeParameter(Class cls, String str) {
        return new ut3(cls, str);
    }

    public String getLambdaName(jt3 function) {
        // Uses the string form of the first generic interface the function's class implements; a
        // class with no interfaces makes the [0] access throw ArrayIndexOutOfBoundsException.
        String typeVariable = function.getClass().getGenericInterfaces()[0].toString();
        // 21 is the length of "kotlin.jvm.functions.", so
        // "kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>" becomes
        // "Function1<java.lang.String, kotlin.Unit>"; other names are returned whole.
        return typeVariable.startsWith("kotlin.jvm.functions.") ? typeVariable.substring(21) : typeVariable;
    }

    public String getPropertyName(pt3 lambda) {
        return getLambdaName(lambda);
    }

    public vv3 createType(mv3 classifier, List<xv3> list, boolean nullable) {
        return new lu3(classifier, list, nullable);
    }

    public ov3 toFunction(kt3 reference) {
        return reference;
    }

    public qv3 toProperty(rt3 reference) {
        return reference;
    }

    public tv3 toMutableProperty(vt3 reference) {
        return reference;
    }

    public uv3 toTypeParameterRef(xt3 reference) {
        return reference;
    }
}
