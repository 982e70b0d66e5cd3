/*
 * Carries one download; DownloadNotificationManager reads its downUrl, id and name.
 */
package com.obtalor.gamecenter.sdk.offline.models;

public class DownloadModel {
    public int downloadType;
    public String downUrl;
    public int id;
    public String name;
    public String pkgname;
}
