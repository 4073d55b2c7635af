/*
 * Finds classes through a ClassLoader and wraps them as ReflectedKotlinClass results. It also
 * serves built-ins data as a resource stream. Lookups by JavaClass and by ClassId both reduce to a
 * binary class name and end in findClassByName. That method returns null when the class cannot be
 * loaded or when ReflectedKotlinClass.create gives null.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.io.InputStream;

public final class ReflectionClassFinder implements ClassFinder {
    public final ClassLoader classLoader;
    /**
     * Resource loader created in the constructor and used only by findBuiltInsData.
     */
    public final BuiltInsResourceLoader cache;

    @Override
    public ClassFinder.Result findByJavaClass(JavaClass javaClass) {
        String name;
        Intrinsics.checkNotNullParameter(javaClass, "javaClass");
        FqName fqName = javaClass.getFqName();
        // A class with no fully qualified name cannot be looked up by name, so the lookup yields
        // null.
        if (fqName == null) {
            name = null;
        } else {
            name = fqName.asString();
        }
        if (name == null) {
            return null;
        }
        return findClassByName(name);
    }

    @Override
    public InputStream findBuiltInsData(FqName packageFqName) {
        Intrinsics.checkNotNullParameter(packageFqName, "packageFqName");
        // A package outside the built-ins package returns null without touching the resource
        // loader.
        if (!packageFqName.startsWith(BuiltInNames.BUILT_INS_PACKAGE)) {
            return null;
        }
        return this.cache.loadResource(BuiltInsProtocol.INSTANCE.getBuiltInsFilePath(packageFqName));
    }

    @Override
    public ClassFinder.Result findByClassId(ClassId classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        String relativeName = classId.getRelativeClassName().asString();
        Intrinsics.checkNotNullExpressionValue(relativeName, "relativeClassName.asString()");
        // nested classes use '$' in their binary names
        String javaName = StringsKt.replace(relativeName, '.', '$', false, 4);
        // A class in the root package keeps its bare name; any other gets its package prefix. For
        // example, package a.b with relative name Outer.Inner becomes a.b.Outer$Inner.
        if (!classId.getPackageFqName().isRoot()) {
            StringBuilder sb = new StringBuilder();
            sb.append(classId.getPackageFqName());
            sb.append('.');
            sb.append(javaName);
            javaName = sb.toString();
        }
        return findClassByName(javaName);
    }

    public final ClassFinder.Result findClassByName(String name) {
        Class clazz = AppUtils.loadClassOrNull(this.classLoader, name);
        ClassFinder.Result.Found result = null;
        if (clazz != null) {
            ReflectedKotlinClass kotlinClass = ReflectedKotlinClass.create(clazz);
            if (kotlinClass != null) {
                result = new ClassFinder.Result.Found(kotlinClass, null, 2);
            }
        }
        return result;
    }

    public ReflectionClassFinder(ClassLoader classLoader) {
        Intrinsics.checkNotNullParameter(classLoader, "classLoader");
        this.classLoader = classLoader;
        this.cache = new BuiltInsResourceLoader();
    }
}
