/*
 * Wraps a list of attachments and delegates equality and hashing to the list, so two wrappers
 * match when their lists hold equal attachments in the same order, or when both lists are null.
 */
package com.dalritra.mobileApp.provider.workorder.vo.download;

import java.util.List;

public class Attachs {

    private List<Attach> attach;

    public List<Attach> getAttach() {
        return this.attach;
    }

    public void setAttach(final List<Attach> attach) {
        this.attach = attach;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof Attachs)) return false;
        final Attachs other = (Attachs) o;
        if (!other.canEqual(this)) return false;
        final Object this$attach = this.getAttach();
        final Object other$attach = other.getAttach();
        // List equality compares elements pairwise with Attach.equals, so both order and
        // duplicates matter.
        if (this$attach == null ? other$attach != null : !this$attach.equals(other$attach)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof Attachs;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $attach = this.getAttach();
        result = result * PRIME + ($attach == null ? 43 : $attach.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints the list through its own toString, which in turn prints each Attach.
        return "Attachs(attach=" + this.getAttach() + ")";
    }
}
