package location;

/**
 * Hears one location request: onStart, then onSuccess or onFailure, then onComplete.
 */
public interface LocationCallback {

    void onStart();

    void onSuccess(LocationData locationData);

    default void onFailure() {
    }

    default void onComplete() {
    }
}
