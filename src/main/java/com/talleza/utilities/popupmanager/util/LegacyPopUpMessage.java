/*
 * Gson model of a pop-up message, with each field filled from the JSON key named in its
 * annotation. LegacyPopupManager reads cadence, the version fields, the button texts, url and md5
 * from it to decide whether to show the dialog and to build it.
 */
package com.talleza.utilities.popupmanager.util;

import com.google.gson.annotations.SerializedName;

public class LegacyPopUpMessage {

    @SerializedName("message")
    public String message;

    @SerializedName("cadence")
    public int cadence;

    /**
     * The JSON key "version" lands here and is compared according to version_operator.
     */
    @SerializedName("version")
    public int version_value;

    @SerializedName("version_operator")
    public int version_operator;

    @SerializedName("ok_button")
    public String ok_button;

    @SerializedName("cancel_button")
    public String cancel_button;

    @SerializedName("special_button")
    public String special_button;

    @SerializedName("special_button_label")
    public String special_button_label;

    @SerializedName("title")
    public String title;

    @SerializedName("url")
    public String url;

    @SerializedName("browser")
    public String browser;

    @SerializedName("download_title")
    public String download_title;

    @SerializedName("md5")
    public String md5;


}
