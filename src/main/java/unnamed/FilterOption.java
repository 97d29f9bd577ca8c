package unnamed;

/**
 * A sensitive-content category: the warning shown before its titles play.
 */
public class FilterOption {
  public String id, title, message, icon;

  /**
   * All four fields are kept as given, nulls included.
   */
  public FilterOption(String id, String title, String message, String icon) {
    this.id = id;
    this.title = title;
    this.message = message;
    this.icon = icon;
  }
}
