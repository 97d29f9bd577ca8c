/*
 * Shows the downloads known to DownloadManagerHelper and acts on them. onResume asks
 * Movie.loadDownloads for the list, and onLoaded replaces the adapter's contents and toggles the
 * empty view. String events that start with "UpdateDownload_" reload the list, while DownloadEntry
 * events only redraw the rows from the Movie objects the adapter already holds. A tap plays a
 * completed download's file, resumes a paused one and pauses any other; a long tap deletes it
 * through the helper.
 */
package mx.obbevo.activities;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talleza.utilities.SimpleToast;
import com.tonyodev.fetch2.Download;

import java.io.File;
import java.util.ArrayList;

import mx.obbevo.R;
import mx.obbevo.core.YpActivity;
import mx.obbevo.downloadmanager.DownloadEntry;
import mx.obbevo.downloadmanager.DownloadManagerHelper;

import unnamed.DownloadItemListener;
import unnamed.DownloadStatus;
import unnamed.Movie;
import unnamed.Navigator;

/**
 * The downloads: one row per download with its movie, link and state. A tap plays a completed one,
 * pauses or resumes the others, a long tap deletes it and its file.
 */
public class DownloadManagerActivity extends YpActivity implements DownloadItemListener {
    /**
     * Each Movie carries its download in downloadItem.download, which getView and both click
     * listeners read.
     */
    public ArrayAdapter<Movie> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_manager);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.download_manager_title);

        // text1 is the field the base adapter fills, and getView then overwrites both lines of the
        // row.
        adapter = new ArrayAdapter<Movie>(this, android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                Movie movie = getItem(position);
                Download download = movie.downloadItem.download;
                ((TextView) view.findViewById(android.R.id.text1)).setText(movie.name + " " + movie.extraName);
                // A progress of 0 or more is appended after the status; for example, 42 adds the
                // percent_progress string built from 42, while -1 leaves the status alone.
                String progress = download.getProgress() > -1 ? " " + getString(R.string.percent_progress, download.getProgress()) : "";
                ((TextView) view.findViewById(android.R.id.text2)).setText(DownloadManagerHelper.getStatusText(download.getStatus()) + progress);
                return view;
            }
        };
        ListView list = findViewById(R.id.download_list);
        list.setAdapter(adapter);
        // The status picks the action: COMPLETED opens the player with the file as a file URI,
        // PAUSED resumes, and every other status is asked to pause.
        list.setOnItemClickListener((parent, view, position, id) -> {
            Download download = adapter.getItem(position).downloadItem.download;
            // A completed download plays its file; the player takes it as a local URL.
            if (download.getStatus() == DownloadStatus.COMPLETED)
                Navigator.instance.openPlayer(this, Uri.fromFile(new File(download.getFile())).toString(), String.valueOf(download.getIdentifier()), download.getTag());
            else if (download.getStatus() == DownloadStatus.PAUSED)
                DownloadManagerHelper.getFetch().resume(download.getId());
            else
                DownloadManagerHelper.getFetch().pause(download.getId());
        });
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            // The toast shows right after the delete request, without waiting for the deletion to
            // finish.
            DownloadManagerHelper.deleteDownload(adapter.getItem(position).downloadItem.download);
            SimpleToast.showShort(getString(R.string.download_delete));
            // Returning true consumes the long press, so the tap action does not also run.
            return true;
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up downloads that were added or finished while the
        // screen was hidden.
        Movie.loadDownloads(this);
    }

    @Override
    public void onEvent(String string) {
        // Only string events with this prefix cause a full reload; other strings are ignored.
        if (string.startsWith("UpdateDownload_")) Movie.loadDownloads(this);
    }

    public void onEvent(DownloadEntry entry) {
        // Only redraws the rows from the Movie objects already in the adapter; the list itself is
        // not reloaded.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoaded(ArrayList<Movie> items) {
        adapter.clear();
        // Clearing before adding replaces the whole list, so repeated loads never duplicate rows.
        adapter.addAll(items);
        findViewById(R.id.download_empty).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(String message) {
        SimpleToast.showShort(message);
    }
}
