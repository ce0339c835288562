// Stand-in for ShareSDK (not served): no share platform is installed.
package cn.sharesdk.framework;

public interface PlatformActionListener {
}
