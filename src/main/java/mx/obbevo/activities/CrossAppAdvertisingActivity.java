/*
 * Lists the maker's other apps. onCreate shows an empty ListView and starts a CrossAppLoadThread
 * with a main-looper Handler. When that handler gets a message, showItems reads the items field
 * that setItems fills and binds the item names. A missing list shows the API error and closes the
 * screen; a row tap opens the item's url through the Navigator.
 */
package mx.obbevo.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import mx.obbevo.R;
import mx.obbevo.core.YpActivity;

import unnamed.AdvertisingItem;
import unnamed.CrossAppLoadThread;
import unnamed.Navigator;

/**
 * The maker's other apps, as the backend lists them; a tap opens the app's page.
 */
public class CrossAppAdvertisingActivity extends YpActivity {
    public ArrayList<AdvertisingItem> items;
    public ListView list;

    /**
     * Stores the list in the given instance and returns it; showItems reads the field later.
     */
    public static ArrayList<AdvertisingItem> setItems(CrossAppAdvertisingActivity activity, ArrayList<AdvertisingItem> items) {
        return activity.items = items;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ListView(this);
        setContentView(list);
        // The handler runs on the main looper, so showItems touches the views on the UI thread
        // whatever thread sends the message.
        new CrossAppLoadThread(this, new Handler(Looper.getMainLooper(), message -> {
            showItems();
            return true;
        })).start();
    }

    private void showItems() {
        // If items is still null when the message arrives, the screen closes with the API error;
        // an empty list just shows no rows.
        if (items == null) {
            showApiError();
            finish();
            return;
        }
        ArrayList<String> names = new ArrayList<>();
        for (AdvertisingItem item : items) names.add(item.name);
        list.setAdapter(new ArrayAdapter<>(this, R.layout.list_popup_window_row, names));
        // Row positions match items because names was filled from items in the same order.
        list.setOnItemClickListener((parent, view, position, id) -> Navigator.INSTANCE.openUrl(this, items.get(position).url, true));
    }
}
