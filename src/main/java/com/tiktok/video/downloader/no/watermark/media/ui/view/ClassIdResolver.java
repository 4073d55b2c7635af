/*
 * Finds class data for a class id by asking, in order, the package routes that the element finder
 * returns for the id's package. findClassData returns the first non-null answer from a
 * DeserializedRoute's own finder, skips other route types, and returns null when no route answers.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.ArrayList;
import java.util.Iterator;

public final class ClassIdResolver implements ClassDataFinder {
    public final ElementFinder packageFragmentProvider;

    public ClassIdResolver(ElementFinder elementFinder) {
        Intrinsics.checkNotNullParameter(elementFinder, "packageFragmentProvider");
        this.packageFragmentProvider = elementFinder;
    }

    @Override
    public ClassData findClassData(ClassId classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        ElementFinder elementFinder = this.packageFragmentProvider;
        FqName packageFqName = classId.h();
        Intrinsics.checkNotNullExpressionValue(packageFqName, "classId.packageFqName");
        // The route list must be an ArrayList, or this cast throws ClassCastException.
        Iterator it = ((ArrayList) AppUtils.getRoutes(elementFinder, packageFqName)).iterator();
        while (it.hasNext()) {
            Route element = (Route) it.next();
            if (element instanceof DeserializedRoute) {
                ClassData classData = ((DeserializedRoute) element).getClassDataFinder().findClassData(classId);
                if (classData != null) {
                    return classData;
                }
            }
        }
        return null;
    }
}
