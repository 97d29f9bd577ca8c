/*
 * List adapter behind a device picker: each row wraps a Device in a DeviceItem, and a separate
 * selection list records which rows are chosen. Discovery, filtering, scanning and service-id
 * lookup go to a DeviceListManager that is built with this adapter. Rows render either as radio
 * buttons or as text rows with a check image. Clicks arrive through ClickListener or handleOnClick
 * and end in handleSelection, which updates the selection, reports to the DeviceListListener and
 * calls notifyDataSetChanged, which also tells the container. initialize and release bracket the
 * manager's setUp and tearDown.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DevicePickerAdapter extends ArrayAdapter<DeviceItem> {
    public static final String TAG = "DeviceListArrayAdapter";
    /**
     * Static, so every adapter shares the layout chosen by whichever one was constructed last;
     * both row builders inflate with it.
     */
    public static int layoutResId = 0;
    public Comparator<Device> comparator;
    public final Context context;
    public DeviceListContainer container = null;
    public final DeviceListManager deviceManager;
    public DeviceListListener listener;
    /**
     * Caps the rows that getCount reports; zero or less means no cap.
     */
    public int maxCount;
    public boolean multiSelect;
    /**
     * Chosen rows, kept apart from the adapter's items; membership tests and removals use
     * DeviceItem equality, so a fresh DeviceItem for the same device can match an existing entry.
     */
    public final List<DeviceItem> selection;
    public final ClickListener clickListener = new ClickListener();

    private class ClickListener implements View.OnClickListener {
        public ClickListener() {
        }

        @Override
        public void onClick(View view) {
            Log2.debug(TAG, "ClickListener:onClick:" + view);
            DevicePickerAdapter.invokeHandleSelection(DevicePickerAdapter.this, (DeviceItem) view.getTag());
        }
    }

    static class ViewHolder {
        public RadioButton radioButton;
        public TextView textView;
        public TextView subtitleView;
        public ImageView checkView;

        public ViewHolder() {
        }
    }

    public DevicePickerAdapter(Context context) {
        // The layout id comes from a static method because no instance member may be used before
        // super returns; the call also sets layoutResId.
        super(context, resolveLayoutId(context));
        this.maxCount = 0;
        this.multiSelect = false;
        this.context = context;
        this.selection = new ArrayList<>();
        // Created last, since the manager receives this adapter.
        this.deviceManager = new DeviceListManager(context, this);
    }

    public static int resolveLayoutId(Context context) {
        // Picks the popup row layout when UiUtils says so, otherwise the plain row layout, and
        // records the choice in the shared static field.
        if (UiUtils.usePopupLayout(context)) {
            int i = UiUtils.getResourceId(context, "layout", "devicepicker_popup_row");
            layoutResId = i;
            return i;
        }
        int i2 = UiUtils.getResourceId(context, "layout", "devicepicker_row");
        layoutResId = i2;
        return i2;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setCustomFilter(DeviceFilter filter) {
        Log2.debug(TAG, "setCustomFilter");
        this.deviceManager.setCustomFilter(filter);
    }

    public void addDataSource(DeviceDataSource addDeviceListener) {
        Log2.debug(TAG, "addDataSource");
        this.deviceManager.addDataSource(addDeviceListener);
    }

    public void setServiceIds(List<String> serviceIds) {
        Log2.debug(TAG, "setServiceIds");
        this.deviceManager.setServiceIds(serviceIds);
    }

    public void setServiceIdSet(Set<String> serviceIdSet) {
        this.deviceManager.setServiceIdSet(serviceIdSet);
    }

    public void startScanning() {
        this.deviceManager.startScanning();
    }

    public void setDiscovering(boolean val) {
        this.deviceManager.setDiscovering(val);
    }

    public void initialize() {
        Log2.debug(TAG, "setUp");
        this.deviceManager.setUp();
    }

    public void onDetachedFromWindow() {
        Log2.debug(TAG, "onDetachFromWindow");
        this.deviceManager.onDetachedFromWindow();
    }

    public void release() {
        Log2.debug(TAG, "tearDown");
        this.deviceManager.tearDown();
    }

    public void setContainerView(DeviceListContainer containerView) {
        Log2.debug(TAG, "setContainer");
        this.container = containerView;
    }

    public void setComparator(Comparator<Device> deviceComparator) {
        Log2.debug(TAG, "setComparator");
        this.comparator = deviceComparator;
    }

    public void sortItems() {
        Log2.perf(TAG, "DevicePicker_Sort", "Perf Logging", Log2.Metrics.Marker.START);
        // Without a comparator the items keep their order, but the start and end perf markers are
        // still logged.
        if (this.comparator != null) {
            sort(this.comparator);
        }
        Log2.perf(TAG, "DevicePicker_Sort", "Perf Logging", Log2.Metrics.Marker.END);
    }

    public void setListener(DeviceListListener listener) {
        Log2.debug(TAG, "setListener");
        this.listener = listener;
    }

    public void setMultiSelect(boolean allow) {
        Log2.debug(TAG, "setMultiSelect");
        this.multiSelect = allow;
    }

    public List<String> getServiceIdSelection() {
        Log2.debug(TAG, "getServiceIdSelection");
        List<String> serviceList = new ArrayList();
        // One service id per selected device, looked up by its uuid, in selection order.
        for (DeviceItem device : this.selection) {
            serviceList.add(this.deviceManager.getServiceId(device.getDevice().getUuid()));
        }
        return serviceList;
    }

    public List<Device> getSelection() {
        Log2.debug(TAG, "getSelection");
        List<Device> deviceList = new ArrayList();
        for (DeviceItem device : this.selection) {
            deviceList.add(toDevice(device));
        }
        return deviceList;
    }

    public void setInitialDevices(List<Device> initialSelection) {
        Log2.debug(TAG, "setInitialDevices");
        // A null list is ignored; devices already selected are not added twice, and one
        // notifyDataSetChanged covers the whole batch.
        if (initialSelection == null) {
            return;
        }

        for (Device device : initialSelection) {
            setSelected(device, true);
        }

        notifyDataSetChanged();
    }

    public void setSelected(Device device, boolean val) {
        Log2.debug(TAG, "setSelected:" + CallbackDescriber.describeDevice(device) + ";" + val);
        DeviceItem tDevice = new DeviceItem(device);
        // Selecting twice adds one entry because of the isSelected check; deselecting an absent
        // device changes nothing. Callers refresh the view themselves.
        if (val) {
            if (!isSelected(tDevice)) {
                this.selection.add(tDevice);
            }
        } else {
            this.selection.remove(tDevice);
        }
    }

    public void removeDevice(Device device) {
        Log2.debug(TAG, "remove device:" + CallbackDescriber.describeDevice(device));
        // Deselects first, so the selection keeps no device that has left the list.
        setSelected(device, false);
        super.remove(new DeviceItem(device));
    }

    @Override // android.widget.ArrayAdapter
    public int getCount() {
        int count = super.getCount();
        // Example: 8 items with maxCount 5 gives 5; with maxCount 0 it gives 8.
        return (this.maxCount <= 0 || count <= this.maxCount) ? count : this.maxCount;
    }

    @Override // android.widget.ArrayAdapter
    public void clear() {
        Log2.debug(TAG, "clear");
        // The selection is cleared too, so no selected entry outlives the rows.
        clearSelection();
        super.clear();
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        // Radio rows are used only when radio mode is on and the current layout contains the radio
        // button; hasRadioButton inflates a fresh layout on each call to find out.
        if (UiUtils.isRadioModeEnabled() && hasRadioButton()) {
            return getRadioView(position, convertView, parent);
        }
        return getTextRowView(position, convertView, parent);
    }

    @Override
    public void notifyDataSetChanged() {
        Log2.debug(TAG, "notifyDataSetChanged");
        super.notifyDataSetChanged();
        // The container, if set, is told after the adapter's own observers.
        if (this.container != null) {
            DeviceListContainer contrainer = this.container;
            contrainer.onDataSetChanged();
        }
    }

    public static DeviceListContainer getContainer(DevicePickerAdapter adapter) {
        return adapter.container;
    }

    private boolean hasRadioButton() {
        View view = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(layoutResId, null);
        RadioButton rb = view.findViewById(UiUtils.getResourceId(this.context, "id", "radioBtn"));
        if (rb == null) {
            return false;
        } else {
            return true;
        }
    }

    private View getRadioView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        DeviceItem item = getItem(position);
        if (row == null) {
            row = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(layoutResId, null);
            ViewHolder holder = new ViewHolder();
            holder.radioButton = row.findViewById(UiUtils.getResourceId(this.context, "id", "radioBtn"));
            row.setTag(holder);
        }
        // A recycled row already carries its ViewHolder as tag; the radio button's tag is reset to
        // the current item so ClickListener reports the right device.
        ViewHolder holder2 = (ViewHolder) row.getTag();
        if (holder2.radioButton != null) {
            holder2.radioButton.setTag(item);
            holder2.radioButton.setText(item.getDevice().getFriendlyName());
            holder2.radioButton.setChecked(isSelected(item));
            holder2.radioButton.setOnClickListener(this.clickListener);
        }

        return row;
    }

    private View getTextRowView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        DeviceItem item = getItem(position);
        if (row == null) {
            row = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(layoutResId, null);
            ViewHolder holder = new ViewHolder();
            holder.textView = row.findViewById(android.R.id.text1);
            holder.subtitleView = row.findViewById(android.R.id.text2);
            holder.checkView = row.findViewById(android.R.id.checkbox);
            // The text view's tag holds the row's current item for both new and recycled rows,
            // because handleOnClick reads the item from it.
            holder.textView.setTag(item);
            row.setTag(holder);
        } else {
            ViewHolder holder2 = (ViewHolder) row.getTag();
            holder2.textView.setTag(item);
        }
        ViewHolder holder3 = (ViewHolder) row.getTag();
        holder3.textView.setText(item.getDevice().getFriendlyName());
        if (holder3.subtitleView != null) {
            // The subtitle is always hidden.
            holder3.subtitleView.setVisibility(View.GONE);
        }
        if (holder3.checkView != null) {
            holder3.checkView.setImageResource(UiUtils.getResourceId(context, "drawable", "btn_check_buttonless_off_amazon_dark"));
            // INVISIBLE, unlike GONE, keeps the space the check image takes for unselected rows.
            if (isSelected(item)) {
                holder3.checkView.setVisibility(View.VISIBLE);
            } else {
                holder3.checkView.setVisibility(View.INVISIBLE);
            }
        }
        return row;
    }

    public void handleOnClick(View view) {
        Log2.debug(TAG, "handleOnClick");
        // Requires a container; without one this throws before any selection change.
        if (this.container == null) {
            throw new NullPointerException("DeviceListContainer is null");
        }
        ViewHolder vw = (ViewHolder) view.getTag();
        DeviceItem tempItem;
        // The row's tag is its ViewHolder; text rows carry the item on the text view and radio
        // rows on the radio button.
        if (vw.textView != null) {
            tempItem = (DeviceItem) vw.textView.getTag();
        } else {
            tempItem = (DeviceItem) vw.radioButton.getTag();
        }
        handleSelection(tempItem);
    }

    private void handleSelection(DeviceItem tItem) {
        // The container's view, or null when there is no container, is passed to the listener
        // callbacks.
        View view = this.container == null ? null : this.container.getView();
        // Single-select: the selection is replaced by this one item and onDeviceSelected is sent
        // even when it was already selected.
        if (!this.multiSelect) {
            clearSelection();
            setSelected(tItem.getDevice(), true);
            if (this.listener != null) {
                String ipAdress = tItem.getDevice().getUuid();
                // Listener exceptions are logged and swallowed so the container update and refresh
                // still happen.
                try {
                    this.listener.onDeviceSelected(view, toDevice(tItem), this.deviceManager.getServiceId(ipAdress));
                } catch (Exception ex) {
                    Log2.error(TAG, "error invoking DeviceListListener event", ex);
                }
            }
            if (this.container != null) {
                // The container update is posted to the UI thread as a ContainerUpdateTask for
                // this adapter.
                Runnable task = new ContainerUpdateTask(this);
                UiUtils.runOnUiThread(task);
            }
        } else {
            // Multi-select: the item is toggled and the event matches its new state; e.g. clicking
            // a selected item removes it and fires onDeviceDeselected.
            toggleItem(tItem);
            boolean selected = isSelected(tItem);
            if (this.listener != null) {
                String ipAdress = tItem.getDevice().getUuid();
                try {
                    if (selected) {
                        this.listener.onDeviceSelected(view, toDevice(tItem), this.deviceManager.getServiceId(ipAdress));
                    } else {
                        this.listener.onDeviceDeselected(view, toDevice(tItem), this.deviceManager.getServiceId(ipAdress));
                    }
                } catch (Exception ex2) {
                    Log2.error(TAG, "error invoking DeviceListListener event", ex2);
                }
            }
        }
        // Runs in both modes so rows redraw their checked state.
        notifyDataSetChanged();
    }

    private void clearSelection() {
        this.selection.clear();
    }

    private void toggleItem(DeviceItem tItem) {
        if (isSelected(tItem)) {
            this.selection.remove(tItem);
        } else {
            this.selection.add(tItem);
        }
    }

    private boolean isSelected(DeviceItem tItem) {
        return this.selection.contains(tItem);
    }

    public int getDevicePosition(Device device) {
        // Position is found by DeviceItem equality; ArrayAdapter returns -1 when no row matches.
        return getPosition(new DeviceItem(device));
    }

    public String getServiceId(int position) {
        DeviceItem item = getItem(position);
        // Null when there is no item at that position; otherwise the manager maps the device's
        // uuid to a service id.
        return item == null ? null : this.deviceManager.getServiceId(item.getDevice().getUuid());
    }

    public void addDevice(Device device) {
        // Duplicates are not filtered; the same device can be added as several rows.
        super.add(new DeviceItem(device));
    }


    public void addDevices(List<Device> devices) {
        Iterator<Device> it = devices.iterator();
        while (it.hasNext()) {
            Device device = it.next();
            addDevice(device);
        }

    }

    private Device toDevice(DeviceItem tItem) {
        // Prefers the Device that CallbackDescriber finds by uuid, falling back to the wrapped one
        // when none is found.
        Device device = CallbackDescriber.findDevice(tItem.getDevice().getUuid());
        return device == null ? tItem.getDevice() : device;
    }


    /**
     * Static entry point that lets the inner ClickListener reach the private handleSelection.
     */
    public static void invokeHandleSelection(DevicePickerAdapter adapter, DeviceItem item) {
        adapter.handleSelection(item);
    }

}
