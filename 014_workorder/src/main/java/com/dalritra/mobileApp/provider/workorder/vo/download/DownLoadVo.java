/*
 * Top of the download response chain: equality, hashing and printing recurse from this object into
 * OpDetail, then BaseInfo, Attachs and each Attach, so two responses are equal only when every
 * nested attachment matches.
 */
package com.dalritra.mobileApp.provider.workorder.vo.download;

public class DownLoadVo {

    private OpDetail opDetail;

    public OpDetail getOpDetail() {
        return this.opDetail;
    }

    public void setOpDetail(final OpDetail opDetail) {
        this.opDetail = opDetail;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DownLoadVo)) return false;
        final DownLoadVo other = (DownLoadVo) o;
        if (!other.canEqual(this)) return false;
        final Object this$opDetail = this.getOpDetail();
        final Object other$opDetail = other.getOpDetail();
        // A null detail matches only a null detail, and this check stops the recursion before any
        // nested equals is called.
        if (this$opDetail == null ? other$opDetail != null : !this$opDetail.equals(other$opDetail)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DownLoadVo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $opDetail = this.getOpDetail();
        // With no detail set the hash is 1*59+43 = 102.
        result = result * PRIME + ($opDetail == null ? 43 : $opDetail.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DownLoadVo(opDetail=" + this.getOpDetail() + ")";
    }
}
