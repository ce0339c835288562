package com.valbefen.core.localservice;

/**
 * Serves a page's files from local storage instead of the network. The hybrid web view client
 * keeps a slot for one; it reads offline files directly for now.
 */
public class WebViewLocalServer {
}
