// Stand-in for the Taobao anet channel library (not served).
package anet.channel.util;

public class Utils {
}
