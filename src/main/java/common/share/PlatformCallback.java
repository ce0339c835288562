/*
 * Receives the outcome of a third-party platform login: data on success, a message on failure, or
 * a cancellation.
 */
package common.share;

/**
 * 平台授权的回调
 *
 */

public interface PlatformCallback {
    void onSuccess(String data);
    void onFail(String message);
    void onCancel();
}
