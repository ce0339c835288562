// Stand-in for the NetEase NIM SDK (not served): start-up options; the defaults are used.
package com.netease.nimlib.sdk;

public class SDKOptions {
}
