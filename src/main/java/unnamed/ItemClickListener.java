package unnamed;

/**
 * A tap on a list row, by its position.
 */
public interface ItemClickListener {
  /**
   * position is the row's index in the adapter.
   */
  void onItemClick(int position);
}
