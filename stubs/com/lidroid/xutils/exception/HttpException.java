// Stand-in for xUtils 2 (not served).
package com.lidroid.xutils.exception;

public class HttpException {
}
