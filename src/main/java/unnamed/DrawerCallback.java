package unnamed;

/**
 * What the home screens' helpers ask of them: the toolbar's alpha as the list scrolls, and the
 * rewards screen (opened as openRewards, which hands on to openRewardActivity).
 */
public interface DrawerCallback {
    default void updateToolbarAlpha(int scroll) {
    }

    /**
     * Every method does nothing by default, so implementers override only what they use.
     */
    default void openRewards() {
        openRewardActivity();
    }

    default void openRewardActivity() {
    }
}
