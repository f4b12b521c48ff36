/*
 * Holds one entry's ssid, psk, mgmt and priority as plain strings, plus a showPassword flag. Both
 * constructors start the flag as false, and the no-argument one leaves all four strings null until
 * their setters are called.
 */
package com.tool.wififinder1.Model;

public class NetworkModel {

    private String ssid;
    private String psk;
    private String mgmt;
    private String priority;
    /**
     * This is a display toggle, not part of the stored entry, so neither constructor takes it as
     * input.
     */
    private boolean showPassword;

    public NetworkModel() {
        showPassword = false;
    }

    public NetworkModel(String ssid, String psk, String mgmt, String priority) {
        this.ssid = ssid;
        this.psk = psk;
        this.mgmt = mgmt;
        this.priority = priority;
        showPassword = false;
    }

    /**
     * Priority is text, so ordering by it compares characters: "10" sorts before "9".
     */
    public String getPriority() {
        return priority;
    }

    public boolean isShowPassword() {
        return showPassword;
    }

    public void setShowPassword(boolean showPassword) {
        this.showPassword = showPassword;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPsk() {
        return psk;
    }

    public void setPsk(String psk) {
        this.psk = psk;
    }

    public String getMgmt() {
        return mgmt;
    }

    public void setMgmt(String mgmt) {
        this.mgmt = mgmt;
    }
}
