/*
 * Links a download response to its base information and compares, hashes and prints it by
 * delegation; a separate class of the same name in the query package adds a record part and uses a
 * different BaseInfo type.
 */
package com.dalritra.mobileApp.provider.workorder.vo.download;

public class OpDetail {
    private BaseInfo baseInfo;

    public BaseInfo getBaseInfo() {
        return this.baseInfo;
    }

    public void setBaseInfo(final BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof OpDetail)) return false;
        final OpDetail other = (OpDetail) o;
        // Checking the reverse direction means a subclass that narrows canEqual cannot be equal to
        // a plain OpDetail.
        if (!other.canEqual(this)) return false;
        final Object this$baseInfo = this.getBaseInfo();
        final Object other$baseInfo = other.getBaseInfo();
        if (this$baseInfo == null ? other$baseInfo != null : !this$baseInfo.equals(other$baseInfo)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof OpDetail;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $baseInfo = this.getBaseInfo();
        result = result * PRIME + ($baseInfo == null ? 43 : $baseInfo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "OpDetail(baseInfo=" + this.getBaseInfo() + ")";
    }
}
