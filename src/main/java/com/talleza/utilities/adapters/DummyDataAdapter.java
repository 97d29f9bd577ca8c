/*
 * Feeds a RecyclerView a list of strings, one per row, where each inflated row's root view is
 * itself the text. The strings come either from a given list or as a number of copies of the
 * lorem_ipsum string resource. onCreateViewHolder inflates the row, and onBindViewHolder copies
 * the string at that position into it.
 */
package com.talleza.utilities.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talleza.utilities.Application;
import com.talleza.utilities.R;

import java.util.ArrayList;

public class DummyDataAdapter extends RecyclerView.Adapter<DummyDataAdapter.DummyDataViewHolder> {
    public ArrayList<String> data = new ArrayList<>();

    public DummyDataAdapter(int size) {
        // A size of zero or less adds nothing, so the adapter shows no rows.
        for (int i = 0; i < size; i++) {
            data.add(Application.getString(R.string.lorem_ipsum));
        }
    }

    public DummyDataAdapter(ArrayList<String> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size(): 0;
    }

    @Override
    public void onBindViewHolder(@NonNull DummyDataViewHolder holder, int position) {
        holder.text.setText(data.get(position));
    }

    @NonNull
    @Override
    public DummyDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_talleza_utilities_dummy_element, parent, false);
        return new DummyDataViewHolder(view);
    }

    class DummyDataViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public DummyDataViewHolder(View itemView) {
            super(itemView);
            // The item layout's root must itself be a TextView, or this cast fails when the row is
            // created.
            this.text = (TextView) itemView;
        }
    }
}
