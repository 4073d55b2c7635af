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
            int origSize = parent != null ? parent.childCount() : 0;
            TreeNode next = node.nextSibling();
            visitor.head(node, depth);
            if (parent == null || (node.parentNode != null)) {
                detached = false;
            } else {
                detached = true;
            }
            // The visitor replaced the node: its replacement stands at its old position in the parent.
            if (detached && origSize == parent.childCount()) {
                node = parent.childAt(node.siblingIndex);
            } else if (detached && next != null) {
                // The visitor removed the node: go on with its next sibling.
                node = next;
                continue;
            } else if (detached) {
                // The visitor removed the last child: the parent's children are done.
                node = parent;
                depth--;
            }
            if (node != parent && node.childCount() > 0) {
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
