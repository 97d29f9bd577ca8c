package unnamed;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) callback processor: one callback service that a
 * callback server hosts, known by its description.
 */
public interface CallbackProcessor {

  Description getDescription();
}
