package unnamed;

import java.util.List;

/**
 * The series home's panel of categories: the drawer's list under the name that screen uses.
 */
public class CategoryAdapter extends NavigationAdapter {
    public CategoryAdapter(List<NavigationItem> items) {
        super(items);
    }
}
