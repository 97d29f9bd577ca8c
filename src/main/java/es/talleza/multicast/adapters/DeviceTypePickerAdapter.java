/*
 * Fills a fixed two-row list and turns a row tap into a DialogInterface click on the stored
 * dialog. The row's position is passed as which, so the listener gets 0 for the Chromecast and 1
 * for the DLNA device.
 */
package es.talleza.multicast.adapters;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import es.talleza.multicast.CastManager;

/**
 * Rows of the "send to" picker shown when both kinds of device are connected: row 0 is the
 * Chromecast, row 1 the DLNA device.
 */
public class DeviceTypePickerAdapter extends RecyclerView.Adapter<DeviceTypePickerAdapter.ViewHolder> {
    public DialogInterface.OnClickListener listener;
    public MaterialDialog dialog;

    public DeviceTypePickerAdapter(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called before any row is tapped; until then the listener receives a null dialog.
     */
    public void setDialog(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CastManager castManager = CastManager.getInstance();
        // Device names are read from CastManager at bind time, so a row shows the name that was
        // current when it was last bound.
        holder.text.setText(position == 0 ? "Chromecast: " + castManager.getChromecastName() : "Pantalla remota: " + castManager.getDlnaName());
        // The position is read when the row is tapped, not captured at bind time, so a rebound
        // holder reports its current row.
        holder.itemView.setOnClickListener(view -> listener.onClick(dialog, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
