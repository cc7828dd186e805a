/*
 * Holds one tree value as a result wrapper, with equals, hashCode and toString all reading the
 * tree through getTree, so two wrappers match exactly when their trees are equal or both null.
 */
package com.dalritra.mobileApp.provider.workorder.vo.distribute.result;

public class DistributeTree {

    private Tree tree;

    public Tree getTree() {
        return tree;
    }

    public void setTree(Tree tree) {
        this.tree = tree;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DistributeTree)) return false;
        final DistributeTree other = (DistributeTree) o;
        if (!other.canEqual(this)) return false;
        final Object this$tree = this.getTree();
        final Object other$tree = other.getTree();
        // A null tree equals only another null tree; otherwise the comparison is delegated to the
        // tree's own equals.
        if (this$tree == null ? other$tree != null : !this$tree.equals(other$tree)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DistributeTree;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $tree = this.getTree();
        result = result * PRIME + ($tree == null ? 43 : $tree.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DistributeTree(tree=" + this.getTree() + ")";
    }
}
