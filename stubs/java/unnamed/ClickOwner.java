/*
 * Stand-in for the AppBrain SDK's report dialog (not served): it holds the context, the item shown and the dialog,
 * and keeps the reports it is sent instead of posting them to the ad server.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ClickOwner {
    /** The item that a report is about. */
    public static final class Item {
        public String id;
        public String title;
        public String category;
        public String source;
        public String link;
    }

    /** The reports sent, each as id, title, category, source, link and reason. */
    public static final List<List<String>> reports = Collections.synchronizedList(new ArrayList<List<String>>());

    public final Context context;
    public final Item item;
    public final Dialog dialog;

    public ClickOwner(Context context, Item item, Dialog dialog) {
        this.context = context;
        this.item = item;
        this.dialog = dialog;
    }

    public static Context getContext(ClickOwner owner) {
        return owner.context;
    }

    public static Item getItem(ClickOwner owner) {
        return owner.item;
    }

    public static Dialog getDialog(ClickOwner owner) {
        return owner.dialog;
    }

    public static void submit(ContextInfo context, String id, String title, String category, String source, String link,
            String reason) {
        reports.add(Arrays.asList(id, title, category, source, link, reason));
    }
}
