/*
 * Binds configuration properties under the login prefix onto string fields, so Spring calls each
 * public setter at startup and other beans read the values back through getters. Every value,
 * ports included, stays a String; nothing here parses, trims or checks it. equals, hashCode and
 * toString each walk the same twelve fields in the same order, so a field added to the class has
 * to be added to all three to keep them consistent with one another.
 */
package com.dalritra.mobileApp.provider.workorder.config;

import lombok.Getter;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 读取登录模块配置文件
 *
 */
@Component
@ConfigurationProperties(prefix = "login")
public class PropertiesUtil {
    /**
     * The getter comes from the Lombok annotation; setters are written out below because property
     * binding needs them.
     */
    @Getter
    private String plistUrl;

    @Getter
    private String provinces;

    @Getter
    private String androidHash;

    @Getter
    private String appDBType;

    @Getter
    private String leaderName;

    @Getter
    private String adapterServerName;

    @Getter
    private String adapterServerIp;

    /**
     * Kept as text, so a caller needing a port number has to parse it and handle a non-numeric or
     * missing value itself.
     */
    @Getter
    private String adapterServerPort;

    @Getter
    private String sendSmsAddress;

    @Getter
    private String sendSmsTitle;

    @Getter
    private String pasmRmiIp;

    /**
     * Like the adapter port, this stays a String and is never converted here.
     */
    @Getter
    private String pasmRmiPort;

    /**
     * Called by the binder with the raw property value; a property absent from configuration
     * leaves its field null, which every method below tolerates.
     */
    public void setPlistUrl(final String plistUrl) {
        this.plistUrl = plistUrl;
    }

    public void setProvinces(final String provinces) {
        this.provinces = provinces;
    }

    public void setAndroidHash(final String androidHash) {
        this.androidHash = androidHash;
    }

    public void setAppDBType(final String appDBType) {
        this.appDBType = appDBType;
    }

    public void setLeaderName(final String leaderName) {
        this.leaderName = leaderName;
    }

    public void setAdapterServerName(final String adapterServerName) {
        this.adapterServerName = adapterServerName;
    }

    public void setAdapterServerIp(final String adapterServerIp) {
        this.adapterServerIp = adapterServerIp;
    }

    public void setAdapterServerPort(final String adapterServerPort) {
        this.adapterServerPort = adapterServerPort;
    }

    public void setSendSmsAddress(final String sendSmsAddress) {
        this.sendSmsAddress = sendSmsAddress;
    }

    public void setSendSmsTitle(final String sendSmsTitle) {
        this.sendSmsTitle = sendSmsTitle;
    }

    public void setPasmRmiIp(final String pasmRmiIp) {
        this.pasmRmiIp = pasmRmiIp;
    }

    public void setPasmRmiPort(final String pasmRmiPort) {
        this.pasmRmiPort = pasmRmiPort;
    }

    @Override
    public boolean equals(final Object o) {
        // The same instance short-circuits the whole field walk.
        if (o == this) return true;
        // Rejects null as well as other types, since instanceof is false for null.
        if (!(o instanceof PropertiesUtil)) return false;
        final PropertiesUtil other = (PropertiesUtil) o;
        // Asks the other object whether it accepts this class, so a subclass overriding canEqual
        // refuses equality from both sides and the relation stays symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$plistUrl = this.getPlistUrl();
        final Object other$plistUrl = other.getPlistUrl();
        // Null-safe comparison: two nulls match, a null against a value does not, otherwise
        // String.equals decides.
        if (this$plistUrl == null ? other$plistUrl != null : !this$plistUrl.equals(other$plistUrl)) return false;
        final Object this$provinces = this.getProvinces();
        final Object other$provinces = other.getProvinces();
        if (this$provinces == null ? other$provinces != null : !this$provinces.equals(other$provinces)) return false;
        final Object this$androidHash = this.getAndroidHash();
        final Object other$androidHash = other.getAndroidHash();
        if (this$androidHash == null ? other$androidHash != null : !this$androidHash.equals(other$androidHash))
            return false;
        final Object this$appDBType = this.getAppDBType();
        final Object other$appDBType = other.getAppDBType();
        if (this$appDBType == null ? other$appDBType != null : !this$appDBType.equals(other$appDBType)) return false;
        final Object this$leaderName = this.getLeaderName();
        final Object other$leaderName = other.getLeaderName();
        if (this$leaderName == null ? other$leaderName != null : !this$leaderName.equals(other$leaderName))
            return false;
        final Object this$adapterServerName = this.getAdapterServerName();
        final Object other$adapterServerName = other.getAdapterServerName();
        if (this$adapterServerName == null ? other$adapterServerName != null : !this$adapterServerName.equals(other$adapterServerName))
            return false;
        final Object this$adapterServerIp = this.getAdapterServerIp();
        final Object other$adapterServerIp = other.getAdapterServerIp();
        if (this$adapterServerIp == null ? other$adapterServerIp != null : !this$adapterServerIp.equals(other$adapterServerIp))
            return false;
        final Object this$adapterServerPort = this.getAdapterServerPort();
        final Object other$adapterServerPort = other.getAdapterServerPort();
        if (this$adapterServerPort == null ? other$adapterServerPort != null : !this$adapterServerPort.equals(other$adapterServerPort))
            return false;
        final Object this$sendSmsAddress = this.getSendSmsAddress();
        final Object other$sendSmsAddress = other.getSendSmsAddress();
        if (this$sendSmsAddress == null ? other$sendSmsAddress != null : !this$sendSmsAddress.equals(other$sendSmsAddress))
            return false;
        final Object this$sendSmsTitle = this.getSendSmsTitle();
        final Object other$sendSmsTitle = other.getSendSmsTitle();
        if (this$sendSmsTitle == null ? other$sendSmsTitle != null : !this$sendSmsTitle.equals(other$sendSmsTitle))
            return false;
        final Object this$pasmRmiIp = this.getPasmRmiIp();
        final Object other$pasmRmiIp = other.getPasmRmiIp();
        if (this$pasmRmiIp == null ? other$pasmRmiIp != null : !this$pasmRmiIp.equals(other$pasmRmiIp)) return false;
        final Object this$pasmRmiPort = this.getPasmRmiPort();
        final Object other$pasmRmiPort = other.getPasmRmiPort();
        if (this$pasmRmiPort == null ? other$pasmRmiPort != null : !this$pasmRmiPort.equals(other$pasmRmiPort))
            return false;
        // Reached only when all twelve fields matched.
        return true;
    }

    /**
     * A subclass that adds fields can override this to accept only its own type, which makes
     * parent instances unequal to it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PropertiesUtil;
    }

    @Override
    public int hashCode() {
        // Folds each field in turn as result times 59 plus that field's hash, using 43 for null;
        // with every field null the first step gives 1*59+43 = 102 and the second 102*59+43 =
        // 6061. Int overflow simply wraps.
        final int PRIME = 59;
        int result = 1;
        final Object $plistUrl = this.getPlistUrl();
        result = result * PRIME + ($plistUrl == null ? 43 : $plistUrl.hashCode());
        final Object $provinces = this.getProvinces();
        result = result * PRIME + ($provinces == null ? 43 : $provinces.hashCode());
        final Object $androidHash = this.getAndroidHash();
        result = result * PRIME + ($androidHash == null ? 43 : $androidHash.hashCode());
        final Object $appDBType = this.getAppDBType();
        result = result * PRIME + ($appDBType == null ? 43 : $appDBType.hashCode());
        final Object $leaderName = this.getLeaderName();
        result = result * PRIME + ($leaderName == null ? 43 : $leaderName.hashCode());
        final Object $adapterServerName = this.getAdapterServerName();
        result = result * PRIME + ($adapterServerName == null ? 43 : $adapterServerName.hashCode());
        final Object $adapterServerIp = this.getAdapterServerIp();
        result = result * PRIME + ($adapterServerIp == null ? 43 : $adapterServerIp.hashCode());
        final Object $adapterServerPort = this.getAdapterServerPort();
        result = result * PRIME + ($adapterServerPort == null ? 43 : $adapterServerPort.hashCode());
        final Object $sendSmsAddress = this.getSendSmsAddress();
        result = result * PRIME + ($sendSmsAddress == null ? 43 : $sendSmsAddress.hashCode());
        final Object $sendSmsTitle = this.getSendSmsTitle();
        result = result * PRIME + ($sendSmsTitle == null ? 43 : $sendSmsTitle.hashCode());
        final Object $pasmRmiIp = this.getPasmRmiIp();
        result = result * PRIME + ($pasmRmiIp == null ? 43 : $pasmRmiIp.hashCode());
        final Object $pasmRmiPort = this.getPasmRmiPort();
        result = result * PRIME + ($pasmRmiPort == null ? 43 : $pasmRmiPort.hashCode());
        // Equal objects give equal hashes because the same fields feed both equals and this
        // method.
        return result;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with an unset value shown as the text null.
        return "PropertiesUtil(plistUrl=" + this.getPlistUrl() + ", provinces=" + this.getProvinces() + ", androidHash=" + this.getAndroidHash() + ", appDBType=" + this.getAppDBType() + ", leaderName=" + this.getLeaderName() + ", adapterServerName=" + this.getAdapterServerName() + ", adapterServerIp=" + this.getAdapterServerIp() + ", adapterServerPort=" + this.getAdapterServerPort() + ", sendSmsAddress=" + this.getSendSmsAddress() + ", sendSmsTitle=" + this.getSendSmsTitle() + ", pasmRmiIp=" + this.getPasmRmiIp() + ", pasmRmiPort=" + this.getPasmRmiPort() + ")";
    }
}
