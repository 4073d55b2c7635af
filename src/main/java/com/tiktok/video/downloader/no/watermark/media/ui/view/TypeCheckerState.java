/*
 * Per-check state for a subtype checker: subclasses supply the error and type-variable policies,
 * lower and upper bounds, the type system and a mapping per simple type. This class owns a
 * supertypes deque and set that are reused from one check to the next. initState marks the state
 * active and creates the collections only if they are missing; clearState empties them and marks
 * the state inactive, so initState must come before clearState. The TypeMapping subclasses turn a
 * type into a SimpleTypeRef through the raw type, through the erasure, or not at all.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.ArrayDeque;
import java.util.Set;

public abstract class TypeCheckerState {
    public boolean initialized;
    public int depth;
    public ArrayDeque<SimpleTypeRef> supertypesDeque;
    public Set<SimpleTypeRef> supertypesSet;

    public abstract boolean isErrorCheck();

    public abstract boolean isAllowedTypeVariable();

    public abstract TypeRef lowerBound(TypeRef kotlinType);

    public abstract TypeRef upperBound(TypeRef kotlinType);

    public abstract GraphNavigator getTypeSystem();

    public abstract TypeMapping getMapping(SimpleTypeRef kotlinType);

    /**
     * Both collections must already exist, so initState has to have run. They are emptied but
     * kept, for reuse by the next initState.
     */
    public final void clearState() {
        ArrayDeque<SimpleTypeRef> deque = this.supertypesDeque;
        Intrinsics.c(deque);
        deque.clear();
        Set<SimpleTypeRef> set = this.supertypesSet;
        Intrinsics.c(set);
        set.clear();
        initialized = false;
    }

    public final void initState() {
        this.initialized = true;
        // Each collection is created once and reused afterwards; 4 is only the deque's initial
        // capacity.
        if (this.supertypesDeque == null) {
            this.supertypesDeque = new ArrayDeque<>(4);
        }
        if (this.supertypesSet == null) {
            this.supertypesSet = ((CompactSet.Factory) null).create();
        }
    }

    /**
     * Returns null for any pair of types after passing both through Intrinsics.f.
     */
    public Boolean isSubtype(TypeRef subType, TypeRef superType) {
        Intrinsics.f(subType, "subType");
        Intrinsics.f(superType, "superType");
        return null;
    }

    /**
     * Turns a TypeRef into a SimpleTypeRef using the given state's type system; the marker passed
     * to the constructor is ignored.
     */
    public static abstract class TypeMapping {
        public TypeMapping(DefaultConstructorMarker marker) {
        }

        public abstract SimpleTypeRef transformType(TypeCheckerState typeCheckerState, TypeRef kotlinType);

        public static abstract class BaseTypeMapping extends TypeMapping {
            public BaseTypeMapping() {
                super(null);
            }
        }

        /**
         * Maps a type to the result of getRawType from the state's type system; INSTANCE is a
         * shared instance with no fields.
         */
        public static final class LowerTypeMapping extends TypeMapping {
            public static final LowerTypeMapping INSTANCE = new LowerTypeMapping();

            public LowerTypeMapping() {
                super(null);
            }

            @Override
            public SimpleTypeRef transformType(TypeCheckerState context, TypeRef type) {
                Intrinsics.f(context, "context");
                Intrinsics.f(type, "type");
                return context.getTypeSystem().getRawType(type);
            }
        }

        /**
         * Maps a type to the result of getErasure from the state's type system.
         */
        public static final class FullTypeMapping extends TypeMapping {
            public static final FullTypeMapping INSTANCE = new FullTypeMapping();

            public FullTypeMapping() {
                super(null);
            }

            @Override
            public SimpleTypeRef transformType(TypeCheckerState context, TypeRef type) {
                Intrinsics.f(context, "context");
                Intrinsics.f(type, "type");
                return context.getTypeSystem().getErasure(type);
            }
        }

        /**
         * For cases where no mapping applies; transformType always throws
         * UnsupportedOperationException.
         */
        public static final class NoOpMapping extends TypeMapping {
            public static final NoOpMapping INSTANCE = new NoOpMapping();

            public NoOpMapping() {
                super(null);
            }

            @Override
            public SimpleTypeRef transformType(TypeCheckerState context, TypeRef type) {
                Intrinsics.f(context, "context");
                Intrinsics.f(type, "type");
                throw new UnsupportedOperationException("Should not be called");
            }
        }
    }
}
