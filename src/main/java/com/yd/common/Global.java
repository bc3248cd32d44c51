package com.yd.common;

/**
 * Server addresses; tests point both at their own server.
 */
public class Global {
    public static String HOST = "http://127.0.0.1:8090/";
    /** Prefix of the avatar paths the server sends. */
    public static String HeaderHOST = HOST;
}
