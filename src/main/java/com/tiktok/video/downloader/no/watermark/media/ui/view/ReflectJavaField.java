/*
 * Wraps a java.lang.reflect.Field as a JavaField. getMember returns the wrapped field, and
 * hasConstantInitializer reports false whatever the field is. getType classifies the field's
 * generic type into exactly one wrapper. Primitive classes become ReflectJavaPrimitiveType, and
 * generic array types or array classes become ReflectJavaArrayType. Wildcards become
 * ReflectJavaWildcardType, and anything else becomes ReflectJavaClassifierType.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class ReflectJavaField extends ReflectJavaMember implements JavaField {

    public final Field field;

    public ReflectJavaField(Field field2) {
        Intrinsics.checkNotNullParameter(field2, "member");
        this.field = field2;
    }

    @Override
    public boolean isEnumConstant() {
        return this.field.isEnumConstant();
    }

    @Override
    public Member getMember() {
        return this.field;
    }

    @Override
    public JavaType getType() {
        Type genericType = this.field.getGenericType();
        Intrinsics.checkNotNullExpressionValue(genericType, "member.genericType");
        Intrinsics.checkNotNullParameter(genericType, "type");
        // Examples: an int field yields the primitive wrapper, and an int[] field is a Class whose
        // isArray is true, so it yields the array wrapper. A List<String> field is neither a Class
        // nor an array nor a wildcard, so it falls through to the classifier wrapper.
        boolean isClass = genericType instanceof Class;
        if (isClass) {
            Class clazz = (Class) genericType;
            if (clazz.isPrimitive()) {
                return new ReflectJavaPrimitiveType(clazz);
            }
        }
        // Array types first, then wildcards, then every other type.
        return !(genericType instanceof GenericArrayType) && (!isClass || !((Class) genericType).isArray())
                ? genericType instanceof WildcardType ? new ReflectJavaWildcardType((WildcardType) genericType) : new ReflectJavaClassifierType(genericType)
                : new ReflectJavaArrayType(genericType);
    }

    @Override
    public boolean hasConstantInitializer() {
        return false;
    }
}
