/*
 * Adds a version number, a download page URL, a separate Message string and an int force flag next
 * to the inherited state and msg.
 */
package com.welvonor.www.HTTP_API.model;

public class ResultUpdateResult extends ResultBase {
    public int    version;
    public String DownloadPageUrl;
    public String Message;
    public int force;

    public ResultUpdateResult(int state, String msg, int version, String downloadPageUrl, String message, int force) {
        super(state, msg);
        this.version = version;
        DownloadPageUrl = downloadPageUrl;
        Message = message;
        this.force = force;
    }

    /**
     * Leaves state at 0 and msg empty while setting all four update fields.
     */
    public ResultUpdateResult(int version, String downloadPageUrl, String message, int force) {
        this.version = version;
        DownloadPageUrl = downloadPageUrl;
        Message = message;
        this.force = force;
    }

    /**
     * Leaves version and force at 0 and both URL and Message null.
     */
    public ResultUpdateResult(int state, String msg) {
        super(state, msg);
    }
}
