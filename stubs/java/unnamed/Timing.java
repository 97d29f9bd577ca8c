/*
 * Stand-in for the AppBrain SDK's outcome of an ad load or show that did not succeed.
 */
package unnamed;

public enum Timing {
    ADAPTER_NOT_FOUND,
    NO_FILL,
    ERROR,
    TIMEOUT;

    public AdMessages.ResultCode toResultType() {
        return AdMessages.ResultCode.valueOf(name());
    }
}
