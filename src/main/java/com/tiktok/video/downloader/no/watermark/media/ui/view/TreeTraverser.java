package com.tiktok.video.downloader.no.watermark.media.ui.view;

public class TreeTraverser {
    public static void traverse(NodeVisitor visitor, TreeNode root) {
        boolean detached;
        CoroutineBuilders.checkNotNull(visitor);
        CoroutineBuilders.checkNotNull(root);
        TreeNode node = root;
        int depth = 0;
        while (node != null) {
            TreeNode parent = node.parentNode;
            visitor.head(node, depth);
            if (parent == null || (node.parentNode != null)) {
                detached = false;
            } else {
                detached = true;
            }
            // The visitor removed the node; continue from its old position in the parent.
            if (detached) {
                node = parent.childAt(node.siblingIndex);
            }
            if (node.childCount() > 0) {
                node = node.childAt(0);
                depth++;
            } else {
                while (node.nextSibling() == null && depth > 0) {
                    visitor.tail(node, depth);
                    node = node.parentNode;
                    depth--;
                }
                visitor.tail(node, depth);
                if (node == root) {
                    return;
                }
                node = node.nextSibling();
            }
        }
    }
}
