/*
 * Carries the request side of a download as one detail object; its OpDetail resolves to the class
 * in the same query package, not the download one, and equality, hashing and printing delegate to
 * it.
 */
package com.dalritra.mobileApp.provider.workorder.vo.download.query;

public class DownLoadQuery {

    /**
     * Mutable and used by hashCode, so a query must not be changed while it sits in a hash-based
     * collection.
     */
    private OpDetail opDetail;

    public OpDetail getOpDetail() {
        return opDetail;
    }

    public void setOpDetail(OpDetail opDetail) {
        this.opDetail = opDetail;
    }


    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DownLoadQuery)) return false;
        final DownLoadQuery other = (DownLoadQuery) o;
        if (!other.canEqual(this)) return false;
        final Object this$opDetail = this.getOpDetail();
        final Object other$opDetail = other.getOpDetail();
        if (this$opDetail == null ? other$opDetail != null : !this$opDetail.equals(other$opDetail)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DownLoadQuery;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $opDetail = this.getOpDetail();
        result = result * PRIME + ($opDetail == null ? 43 : $opDetail.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DownLoadQuery(opDetail=" + this.getOpDetail() + ")";
    }
}
