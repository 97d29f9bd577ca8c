/*
 * Three policy choices: always, adaptive or never.
 */
package unnamed;

public enum PolicyMode {
    ALWAYS,
    ADAPTIVE,
    NEVER;

    PolicyMode() {
    }
}
