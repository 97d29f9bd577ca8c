package unnamed;

/**
 * The user's answer to a dialog: accepted, or another choice by name (e.g. "settings", "cancel").
 */
public interface DialogChoiceCallback {
    void onAccept();

    /**
     * Called with the choice's name for anything but accept.
     */
    void onChoice(String choice);
}
