/*
 * Immutable record of one activity category: the constructor passes the id to BaseItem2 and keeps
 * a type, name and description, which the getters return unchanged.
 */
package unnamed;

public class ActivityCategory extends BaseItem2 {
  public final ItemType type;
  public final String name;
  public final String description;

  public ActivityCategory(int id, ItemType type, String name, String description) {
    super(id);
    this.type = type;
    this.name = name;
    this.description = description;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public ItemType getType() {
    return type;
  }

  @Override
  public String getDescription() {
    return description;
  }
}
