/*
 * Stand-in for the AppBrain SDK's interstitial callback: what the host is told about its interstitial.
 * (The WhisperLink callback struct is DeviceCallback.)
 */
package unnamed;

public interface Callback {

    enum ErrorCode {
        NO_FILL,
        ERROR
    }

    void onPresented();

    void onClick();

    void onDismissed();

    void onError(ErrorCode errorCode);
}
