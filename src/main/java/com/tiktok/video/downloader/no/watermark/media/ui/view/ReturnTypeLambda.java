/*
 * Zero-argument lambda that resolves the Java Type returned by the callable held in OwnerHolder.
 * If the callable's descriptor is a suspend declaration whose last parameter is a Continuation2
 * with a wildcard argument, the wildcard's lower bound is used. Otherwise, or when that lookup
 * gives null, it falls back to the caller's declared return type.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class ReturnTypeLambda extends Lambda implements NoArgFunction {
    public final OwnerHolder owner;

    public ReturnTypeLambda(OwnerHolder ownerHolder) {
        super(0);
        this.owner = ownerHolder;
    }

    // For suspend functions the real return type is taken from the trailing continuation parameter.
    @Override
    public Object invoke() {
        WildcardType wildcardType;
        KCallableImpl kCallableImpl = this.owner.callable;
        Type returnType = null;
        Object mode = kCallableImpl.getMode();
        // A mode that is not a DeclarationDescriptor counts as absent, so the suspend branch is
        // skipped.
        if (!(mode instanceof DeclarationDescriptor)) {
            mode = null;
        }
        DeclarationDescriptor descriptor = (DeclarationDescriptor) mode;
        if (descriptor != null && descriptor.isSuspend()) {
            // CollectionsKt.last throws if the parameter type list is empty.
            Object last = CollectionsKt.last(kCallableImpl.getCaller().getParameterTypes());
            if (!(last instanceof ParameterizedType)) {
                last = null;
            }
            ParameterizedType parameterizedType = (ParameterizedType) last;
            // The raw type is compared by equality, so only a parameter whose raw type is exactly
            // Continuation2 qualifies.
            if (Intrinsics.areEqual(parameterizedType != null ? parameterizedType.getRawType() : null, Continuation2.class)) {
                Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
                Intrinsics.checkNotNullExpressionValue(actualTypeArguments, "continuationType.actualTypeArguments");
                mode = AppUtils.firstArgument(actualTypeArguments);
                // Only a wildcard argument is handled. For example, Continuation2<? super String>
                // has lower bounds [String], which go to firstLowerBound, while a plain
                // Continuation2<String> falls through to the fallback.
                if (!(mode instanceof WildcardType)) {
                    mode = null;
                }
                wildcardType = (WildcardType) mode;
                if (wildcardType != null) {
                    Type[] lowerBounds = wildcardType.getLowerBounds();
                    if (lowerBounds != null) {
                        returnType = AppUtils.firstLowerBound(lowerBounds);
                    }
                }
            }
        }
        // The fallback also covers a wildcard whose lower-bound lookup returned null.
        if (returnType == null) {
            returnType = this.owner.callable.getCaller().getReturnType();
        }
        return returnType;
    }
}
