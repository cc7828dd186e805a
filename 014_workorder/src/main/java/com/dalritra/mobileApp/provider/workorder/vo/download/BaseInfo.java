/*
 * Pairs an attachments container with a numeric legality value; equals compares both, and hashCode
 * mixes the container's hash with a 32-bit fold of the long.
 */
package com.dalritra.mobileApp.provider.workorder.vo.download;

public class BaseInfo {
    private Attachs attachs;
    /**
     * A primitive long, so an unset value reads 0 rather than null and is compared with != in
     * equals.
     */
    private long isLegal;

    public Attachs getAttachs() {
        return this.attachs;
    }

    public long getIsLegal() {
        return this.isLegal;
    }

    public void setAttachs(final Attachs attachs) {
        this.attachs = attachs;
    }

    public void setIsLegal(final long isLegal) {
        this.isLegal = isLegal;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BaseInfo)) return false;
        final BaseInfo other = (BaseInfo) o;
        if (!other.canEqual(this)) return false;
        final Object this$attachs = this.getAttachs();
        final Object other$attachs = other.getAttachs();
        if (this$attachs == null ? other$attachs != null : !this$attachs.equals(other$attachs)) return false;
        if (this.getIsLegal() != other.getIsLegal()) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof BaseInfo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $attachs = this.getAttachs();
        result = result * PRIME + ($attachs == null ? 43 : $attachs.hashCode());
        final long $isLegal = this.getIsLegal();
        // XOR of the high and low 32 bits; for isLegal 1 with null attachs the result is 102*59+1
        // = 6019, while 0 and -1 both fold to 0 and give 6018.
        result = result * PRIME + (int) ($isLegal >>> 32 ^ $isLegal);
        return result;
    }

    @Override
    public String toString() {
        return "BaseInfo(attachs=" + this.getAttachs() + ", isLegal=" + this.getIsLegal() + ")";
    }
}
