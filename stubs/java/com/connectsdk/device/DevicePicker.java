// Stand-in for Connect SDK's com.connectsdk.device.DevicePicker: a dialog listing the compatible
// devices that discovery has found.
package com.connectsdk.device;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.connectsdk.discovery.DiscoveryManager;

import java.util.ArrayList;

public class DevicePicker {
    private final Activity activity;
    private AlertDialog pickerDialog;

    public DevicePicker(Activity activity) {
        this.activity = activity;
    }

    public AlertDialog getPickerDialog(String title, AdapterView.OnItemClickListener listener) {
        ListView list = new ListView(activity);
        // The list is a snapshot of the compatible devices at this call, unlike the SDK's picker,
        // whose list updates as devices are found.
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                new ArrayList<>(DiscoveryManager.getInstance().getCompatibleDevices().values())));
        list.setOnItemClickListener(listener);
        pickerDialog = new AlertDialog.Builder(activity).setTitle(title).setView(list).create();
        return pickerDialog;
    }

    public void cancelPicker() {
        if (pickerDialog != null) pickerDialog.dismiss();
    }
}
