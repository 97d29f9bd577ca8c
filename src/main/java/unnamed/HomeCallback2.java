package unnamed;

/**
 * Callbacks of the navigation drawer. The home screen answers them under its own names.
 */
public interface HomeCallback2 {
    /**
     * These defaults forward to the home screen's names, so it overrides only onSectionSelected
     * and openProfile.
     */
    default void onDrawerItemSelected(int position) {
        onSectionSelected(position);
    }

    default void onDrawerOpened() {
    }

    default void onProfileClicked() {
        openProfile();
    }

    default void onSectionSelected(int position) {
    }

    default void openProfile() {
    }
}
