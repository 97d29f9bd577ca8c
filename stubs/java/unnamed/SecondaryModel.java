package unnamed;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) secondary model: the platform's component lookup.
 */
public interface SecondaryModel {

  <T> T get(Class<T> type);
}
