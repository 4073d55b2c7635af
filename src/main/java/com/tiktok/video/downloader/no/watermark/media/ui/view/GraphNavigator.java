/*
 * Declares queries and transformations over several type-model interfaces, extending
 * TypeContextBase. It holds no state of its own; every behavior comes from implementations. The
 * signatures link the models together. getProjection gives a TypeArgumentListModel, which
 * getArgument and getIndex take. getTypeSource turns a TypeVariableModel into a
 * TypeParameterModel, which getVariance and isSubtypeOf take. resolve and getDeclaredType turn a
 * ConnectionListenerMarker back into a SimpleTypeModel.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.Collection;
import java.util.List;

public interface GraphNavigator extends TypeContextBase {
    /**
     * The int position's valid range, and what happens outside it, are left to implementations.
     */
    TypeArgumentModel getChildAt(TypeModel t, int i);

    boolean isLeaf(TypeMarker2 t);

    boolean hasParent(SimpleTypeModel t);

    boolean isNullable(TypeModel t);

    boolean isInterface(TypeMarker2 t);

    boolean isAbstract(SimpleTypeModel t);

    boolean isFinal(SimpleTypeModel t);

    TypeArgumentModel getTypeArgument(SimpleTypeModel t, int argument);

    boolean isGeneric(SimpleTypeModel t);

    int getArity(TypeMarker2 t);

    List<SimpleTypeModel> findSupertypes(SimpleTypeModel t, TypeMarker2 marker);

    boolean isSealed(TypeMarker2 t);

    boolean isAnnotation(CapturedTypeModel t);

    boolean isNamed(TypeModel t);

    Collection<TypeModel> getMembers(TypeMarker2 t);

    Collection<TypeModel> getSupertypes(SimpleTypeModel t);

    TypeMarker2 getOwner(TypeModel t);

    boolean isStatic(TypeMarker2 t);

    boolean isPrimitive(TypeModel t);

    boolean isArray(TypeModel t);

    boolean isVoid(SimpleTypeModel t);

    ConnectionListenerMarker getKind(TypeModel t);

    /**
     * Reduces a list of types to one TypeModel; what an empty list yields depends on the
     * implementation.
     */
    TypeModel intersect(List<? extends TypeModel> list);

    CaptureStatusModel getModifiers(CapturedTypeModel t);

    SimpleTypeModel resolve(ConnectionListenerMarker marker);

    TypeModel erase(TypeModel t);

    SimpleTypeModel getClassOf(TypeModel t);

    TypeArgumentModel getBound(CapturedConstructorModel t);

    TypeMarker2 getPackage(SimpleTypeModel t);

    TypeModel getReturnType(CapturedTypeModel t);

    SimpleTypeModel withNullability(SimpleTypeModel t, boolean nullable);

    boolean isInner(TypeMarker2 t);

    SimpleTypeModel getDeclaredType(ConnectionListenerMarker marker);

    boolean isEnum(TypeMarker2 t);

    CapturedTypeModel getDeclaration(SimpleTypeModel t);

    int getDepth(TypeModel t);

    boolean isParameterized(TypeModel t);

    boolean isDeprecated(CapturedTypeModel t);

    SimpleTypeModel getRawType(TypeModel t);

    boolean isSubtypeOf(TypeParameterModel t, TypeMarker2 marker);

    Direction getTypeVariable(TypeArgumentModel t);

    TypeArgumentListModel getProjection(SimpleTypeModel t);

    TypeParameterModel getTypeSource(TypeVariableModel t);

    TypeArgumentModel getArgument(TypeArgumentListModel t, int argument);

    boolean isCaptured(TypeModel t);

    boolean isUnbound(TypeModel t);

    SimpleTypeModel substitute(SimpleTypeModel t, CaptureStatusModel t1);

    TypeParameterModel getTypeParameter(TypeMarker2 t, int param);

    WrappedTypeModel getComponent(SimpleTypeModel t);

    boolean isLocal(TypeMarker2 t);

    TypeParameterModel getSuperclass(TypeMarker2 t);

    TypeModel getUpperBound(TypeArgumentModel t);

    TypeModel withFlag(TypeModel t, boolean flag);

    TypeSpecModel getSpec(ConnectionListenerMarker marker);

    SimpleTypeModel getElementType(WrappedTypeModel t);

    boolean isSameClass(TypeMarker2 t, TypeMarker2 marker1);

    boolean isWildcard(TypeArgumentModel t);

    /**
     * Returns the same Direction type that getTypeVariable gives for an argument, so a parameter's
     * value and an argument's value can be compared directly.
     */
    Direction getVariance(TypeParameterModel t);

    int getIndex(TypeArgumentListModel t);

    SimpleTypeModel getErasure(TypeModel t);

    boolean isRecord(SimpleTypeModel t);

    boolean isSynthetic(TypeModel t);

    TypeArgumentModel getComponentType(TypeModel t);

    CapturedConstructorModel getFieldOwner(CapturedTypeModel t);
}
