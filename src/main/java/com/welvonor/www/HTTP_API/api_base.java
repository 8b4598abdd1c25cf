/*
 * Builds a request URL by prefixing path with ServerInfo.IP, with no separator added.
 */
package com.welvonor.www.HTTP_API;

public class api_base {
    public static String getBaseURL(String path) {
        return ServerInfo.IP + path;
    }
}
