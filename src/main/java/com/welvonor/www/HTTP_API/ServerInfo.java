/*
 * Holds one public static, reassignable URL string readable from anywhere in the app.
 */
package com.welvonor.www.HTTP_API;

public class ServerInfo {
    public static String IP = "https://server.example";
}
