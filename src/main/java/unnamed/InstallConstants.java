/*
 * Holds two shared string constants, one of them an install action name.
 */
package unnamed;

public class InstallConstants {
    public final static String INSTALL_ACTION = "amzn.wp.install";
    public final static String EMPTY = "";
}
