/*
 * Wrapping list adapter that also reports an item type for each position.
 */
package unnamed;

import android.view.View;
import android.widget.WrapperListAdapter;

public interface PositionedAdapter extends WrapperListAdapter
{
    int getItemType(final int position);
    
    public interface ViewProvider
    {
        View getView();
    }
}
