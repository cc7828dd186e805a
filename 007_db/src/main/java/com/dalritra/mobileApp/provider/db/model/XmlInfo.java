/*
 * Pairs an opened stream of one SQL configuration XML with the classpath path it was found under,
 * so the loader can parse the stream and name the file in duplicate-id errors. Equality and hash
 * code cover both fields, and the stream is compared by its own equals, so two holders of
 * different streams on the same path are unequal. The stream is closed by the code that parses it,
 * not here.
 */
package com.dalritra.mobileApp.provider.db.model;

import java.io.InputStream;

/**
 * sql配置文件信息
 */
public class XmlInfo {
    private InputStream inputStream;   //文件输入流
    private String fileFullPath; //文件相对路径

    public InputStream getInputStream() {
        return this.inputStream;
    }

    public String getFileFullPath() {
        return this.fileFullPath;
    }

    public void setInputStream(final InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public void setFileFullPath(final String fileFullPath) {
        this.fileFullPath = fileFullPath;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof XmlInfo)) {
            return false;
        }
        final XmlInfo other = (XmlInfo)o;
        // Lets a subclass that narrows canEqual refuse equality with a plain XmlInfo, which keeps
        // equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$inputStream = this.getInputStream();
        final Object other$inputStream = other.getInputStream();
        if (this$inputStream == null ? other$inputStream != null : !this$inputStream.equals(other$inputStream)) {
            return false;
        }
        final Object this$fileFullPath = this.getFileFullPath();
        final Object other$fileFullPath = other.getFileFullPath();
        if (this$fileFullPath == null ? other$fileFullPath != null : !this$fileFullPath.equals(other$fileFullPath)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof XmlInfo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $inputStream = this.getInputStream();
        // Each field folds in with multiplier 59, and 43 is added for a null field, so with both
        // fields null the hash is (1*59+43)*59+43 = 6061.
        result = result * PRIME + (($inputStream == null) ? 43 : $inputStream.hashCode());
        final Object $fileFullPath = this.getFileFullPath();
        result = result * PRIME + (($fileFullPath == null) ? 43 : $fileFullPath.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "XmlInfo(inputStream=" + this.getInputStream() + ", fileFullPath=" + this.getFileFullPath() + ")";
    }
}
