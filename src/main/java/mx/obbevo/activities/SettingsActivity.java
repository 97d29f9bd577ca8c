package mx.obbevo.activities;

/**
 * The app's settings: the player's, the only ones the app reads (the player to use).
 */
public class SettingsActivity extends es.talleza.player.SettingsActivity {
}
