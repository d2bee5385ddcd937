/*
 * Holds the mutable API base address that the web views append page names to.
 */
package com.Renromex.Config;

public class TvApi {
    /* Api Url */
    public static String mApiUrl = "https://panel-host.example/redtv/api/";
}
