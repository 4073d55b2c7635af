/*
 * Gathers the path-producing contents that come before it in a draw list and merges them into one
 * Path. absorbContent moves those contents into children and setContents passes the draw lists on
 * to them. getPath either appends every child path or, for modes 1 to 4, combines the first child
 * with the rest through a Path.Op. The three Path fields are reused, so getPath returns the same
 * resultPath object each time and a later call overwrites it.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.graphics.Path;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Takes a shape and a list of operators and outputs a single merged path.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class ShapePathMerger implements PathProvider, ContentAbsorber {
    public final Path firstPath = new Path();
    public final Path restPath = new Path();
    public final Path resultPath = new Path();
    public final List<PathProvider> children = new ArrayList<>();
    public final MergeSettings settings;

    public ShapePathMerger(MergeSettings settings) {
        this.settings = settings;
    }

    /**
     * Children from the last down to index 1 are appended into restPath, child 0 goes into
     * firstPath, and resultPath gets firstPath op restPath; for example, REVERSE_DIFFERENCE with
     * children [A, B, C] gives B and C minus A. At least one child is needed, because
     * children.get(0) is read without a check.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final void combine(Path.Op op) {
        restPath.reset();
        firstPath.reset();
        for (int i = children.size() - 1; i >= 1; i--) {
            PathProvider se = children.get(i);
            if (se instanceof PathGroup) {
                PathGroup group = (PathGroup) se;
                List<PathProvider> paths = group.getPathList();
                for (int size = paths.size() - 1; size >= 0; size--) {
                    Path path = paths.get(size).getPath();
                    TransformAnimation transform = group.transform;
                    Matrix matrix;
                    // A group with no transform uses its own matrix reset to identity, so its
                    // paths keep their shape.
                    if (transform != null) {
                        matrix = transform.getMatrix();
                    } else {
                        group.matrix.reset();
                        matrix = group.matrix;
                    }
                    path.transform(matrix);
                    restPath.addPath(path);
                }
            } else {
                restPath.addPath(se.getPath());
            }
        }
        PathProvider first = children.get(0);
        if (first instanceof PathGroup) {
            PathGroup firstGroup = (PathGroup) first;
            List<PathProvider> firstPaths = firstGroup.getPathList();
            for (int i2 = 0; i2 < firstPaths.size(); i2++) {
                Path path2 = firstPaths.get(i2).getPath();
                TransformAnimation transform2 = firstGroup.transform;
                Matrix matrix2;
                if (transform2 != null) {
                    matrix2 = transform2.getMatrix();
                } else {
                    firstGroup.matrix.reset();
                    matrix2 = firstGroup.matrix;
                }
                path2.transform(matrix2);
                firstPath.addPath(path2);
            }
        } else {
            firstPath.set(first.getPath());
        }
        resultPath.op(firstPath, restPath, op);
    }

    @Override
    public void setContents(List<DrawContent> list, List<DrawContent> list2) {
        for (int i = 0; i < children.size(); i++) {
            children.get(i).setContents(list, list2);
        }
    }

    /**
     * The first loop walks back past this merger itself; the second keeps walking back, removing
     * each PathProvider from the list and adding it to children, so children end up in reverse
     * list order. For [A, B, merger] with the iterator at the end, children become [B, A], and
     * contents that are not PathProviders stay in the list.
     */
    @Override
    public void absorbContent(ListIterator<DrawContent> listIterator) {
        while (listIterator.hasPrevious() && listIterator.previous() != this) {
        }
        while (listIterator.hasPrevious()) {
            DrawContent content = listIterator.previous();
            if (content instanceof PathProvider) {
                children.add((PathProvider) content);
                listIterator.remove();
            }
        }
    }

    @Override
    public Path getPath() {
        resultPath.reset();
        // A hidden merger returns the freshly reset, empty path.
        if (settings.hidden) {
            return resultPath;
        }
        switch (settings.mode.ordinal()) {
            case 0:
                for (int i = 0; i < children.size(); i++) {
                    resultPath.addPath(children.get(i).getPath());
                }
                break;
            case 1:
                combine(Path.Op.UNION);
                break;
            case 2:
                combine(Path.Op.REVERSE_DIFFERENCE);
                break;
            case 3:
                combine(Path.Op.INTERSECT);
                break;
            case 4:
                combine(Path.Op.XOR);
                break;
        }
        return resultPath;
    }
}
