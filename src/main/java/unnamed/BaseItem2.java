package unnamed;

/**
 * An item of a list with its id, name, type and description.
 */
public abstract class BaseItem2 {
    /**
     * Fixed at construction; subclasses supply the name, type and description.
     */
    public final int id;

    protected BaseItem2(int id) {
        this.id = id;
    }

    public abstract String getName();

    public abstract ItemType getType();

    public abstract String getDescription();
}
