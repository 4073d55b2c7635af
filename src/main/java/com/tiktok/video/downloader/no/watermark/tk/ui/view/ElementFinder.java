/*
 * Looks up child names beneath a qualified name, filtered by simple name, and the routes
 * registered for a name.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.view;

import java.util.Collection;
import java.util.List;

public interface ElementFinder {
    Collection<QualifiedName> findChildren(QualifiedName fqName, SingleArgFunction<? super SimpleName, Boolean> nameFilter);

    List<Route> findRoutes(QualifiedName fqName);
}
