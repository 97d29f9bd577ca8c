package unnamed;

/**
 * The outcome of an action on a link.
 */
public interface LinkActionListener {
  void onError(String... errors);

  void onSuccess();
}
