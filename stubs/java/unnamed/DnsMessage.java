package unnamed;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) platform listener type that MessageDispatcher
 * calls back.
 */
public interface DnsMessage {
}
