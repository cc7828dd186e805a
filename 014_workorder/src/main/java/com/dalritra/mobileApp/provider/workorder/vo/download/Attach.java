/*
 * Describes one attachment by id, name and size, and defines equality over all three fields so
 * instances can be compared or kept in hash-based collections; equals, hashCode and toString read
 * the fields only through the getters.
 */
package com.dalritra.mobileApp.provider.workorder.vo.download;

public class Attach {

    private String attachmentId;
    private String attachmentName;
    /**
     * Typed as Object, so equality depends on the runtime class stored: an Integer 5 and a Long 5
     * are not equal under their own equals, so two otherwise identical attachments would differ.
     */
    private Object attachmentSize;

    public String getAttachmentId() {
        return this.attachmentId;
    }

    public String getAttachmentName() {
        return this.attachmentName;
    }

    public Object getAttachmentSize() {
        return this.attachmentSize;
    }

    public void setAttachmentId(final String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public void setAttachmentName(final String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public void setAttachmentSize(final Object attachmentSize) {
        this.attachmentSize = attachmentSize;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof Attach)) return false;
        final Attach other = (Attach) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual to reject plain Attach instances.
        if (!other.canEqual(this)) return false;
        final Object this$attachmentId = this.getAttachmentId();
        final Object other$attachmentId = other.getAttachmentId();
        if (this$attachmentId == null ? other$attachmentId != null : !this$attachmentId.equals(other$attachmentId))
            return false;
        final Object this$attachmentName = this.getAttachmentName();
        final Object other$attachmentName = other.getAttachmentName();
        if (this$attachmentName == null ? other$attachmentName != null : !this$attachmentName.equals(other$attachmentName))
            return false;
        final Object this$attachmentSize = this.getAttachmentSize();
        final Object other$attachmentSize = other.getAttachmentSize();
        if (this$attachmentSize == null ? other$attachmentSize != null : !this$attachmentSize.equals(other$attachmentSize))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof Attach;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $attachmentId = this.getAttachmentId();
        result = result * PRIME + ($attachmentId == null ? 43 : $attachmentId.hashCode());
        final Object $attachmentName = this.getAttachmentName();
        result = result * PRIME + ($attachmentName == null ? 43 : $attachmentName.hashCode());
        final Object $attachmentSize = this.getAttachmentSize();
        result = result * PRIME + ($attachmentSize == null ? 43 : $attachmentSize.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Attach(attachmentId=" + this.getAttachmentId() + ", attachmentName=" + this.getAttachmentName() + ", attachmentSize=" + this.getAttachmentSize() + ")";
    }
}
