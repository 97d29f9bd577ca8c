package unnamed;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) channel settings of a connection.
 */
public class ChannelConfig {
}
