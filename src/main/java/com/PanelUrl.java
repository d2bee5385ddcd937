/*
 * Holds one public, mutable base address string for the panel API.
 */
package com;

public class PanelUrl {

    public static String _panelUrl = "https://panel-host.example/redtv/api/";
}
