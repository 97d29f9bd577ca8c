/*
 * Sets up the shared fetch client from user preferences, and turns a resolved stream URL plus
 * movie data into a download request. The request is then either enqueued as a new download or
 * swapped into an existing one. getFetch builds the client lazily through initFetch, so callers
 * can use it before the service has started. Both async entry points first load movie details.
 * They then build the request with buildRequest, submit it to the client and start
 * DownloadManagerService.
 */
package mx.obbevo.downloadmanager;

import com.talleza.utilities.Application;
import com.talleza.utilities.Intents;
import com.talleza.utilities.Logs;
import com.talleza.utilities.TallezaUtilities;
import com.talleza.utilities.Preferences;
import com.talleza.utilities.SimpleToast;
import com.talleza.utilities.Strings;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.Func;

import es.talleza.hardtrick.core.UrlResult;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import mx.obbevo.R;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

import unnamed.DownloadPriority;
import unnamed.DownloadStatus;
import unnamed.Downloader;
import unnamed.EnqueuePolicy;
import unnamed.FetchClient;
import unnamed.FetchError;
import unnamed.FetchSettings;
import unnamed.KeyValueStore;
import unnamed.Movie;
import unnamed.MovieLink;
import unnamed.NetworkPolicy;
import unnamed.OkHttpClientDownloader;
import unnamed.UrlConnectionDownloader;

public class DownloadManagerHelper {

	/**
	 * Runs initFetch first when the provider has no instance yet, then returns the provider's
	 * instance.
	 */
	public static FetchClient getFetch() {
		if (FetchClient.Provider.getInstanceOrNull() == null)
			initFetch();

		return FetchClient.Provider.getInstance();
	}

	public static void initFetch()
	{
		boolean wifiOnly = Preferences.readSharedPreference(PREF_MOBILE_NETWORK, true);
		// Cookies from any host are kept in this manager and sent back through the OkHttp cookie
		// jar, so they carry over between requests made by this client.
		CookieManager cookieManager = new CookieManager();
		cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

		OkHttpClient.Builder okHttpClientBuilder =
				new OkHttpClient.Builder()
						.followRedirects(true)
						.followSslRedirects(true)
						.retryOnConnectionFailure(true)
						.connectTimeout(100, TimeUnit.SECONDS)
						.readTimeout(100, TimeUnit.SECONDS)
						.writeTimeout(100, TimeUnit.SECONDS)
						.cookieJar(new JavaNetCookieJar(cookieManager));

		// These options are used only when the use_okhttp preference is stored as false; 100000 ms
		// equals the 100 s OkHttp timeouts above.
		UrlConnectionDownloader.Options builder = new UrlConnectionDownloader.Options();
		builder.setFollowsRedirect(true);
		builder.setReadTimeout(100000);
		builder.setConnectTimeout(100000);

		Downloader httpDownloader = new OkHttpClientDownloader(okHttpClientBuilder.build(), Downloader.Mode.SEQUENTIAL);

		if (!Preferences.readSharedPreference("use_okhttp", true))
			httpDownloader = new UrlConnectionDownloader(builder, Downloader.Mode.SEQUENTIAL);

		// The concurrency limit is stored as a string, default "5", and parsed here, so a
		// non-numeric value throws NumberFormatException out of initFetch. A true
		// PREF_MOBILE_NETWORK (the default) maps to NetworkPolicy.ALL and false maps to WIFI_ONLY.
		// Progress is reported every 1000 ms.
		FetchSettings fetchConfiguration = new FetchSettings.Builder(TallezaUtilities.context)
				.enableLogging(true)
				.setDownloadConcurrentLimit(Integer.parseInt(Preferences.readSharedPreference(PREF_MAX_CONCURRENT, "5")))
				.setNamespace("downloads")
				.enableRetryOnNetworkGain(true)
				.setProgressReportingInterval(TimeUnit.SECONDS.toMillis(1))
				.enableAutoStart(true)
				.setDownloader(httpDownloader)
				.setNetworkType(wifiOnly ? NetworkPolicy.ALL : NetworkPolicy.WIFI_ONLY)
				.build();

		FetchClient.Provider.setDefaultConfiguration(fetchConfiguration);

		// initFetch also runs in the service's onCreate, so the notifier is added only while no
		// listener is registered; this keeps repeated calls from adding it twice.
		if (FetchClient.Provider.getInstance().getListeners().size() == 0)
			FetchClient.Provider.getInstance().addListener(DownloadNotifier.getInstance());
	}

	/**
	 * Any status other than the four named ones falls to the default. Its wording follows the same
	 * mobile-network preference as initFetch: true gives the plain waiting text, false the
	 * waiting-for-Wi-Fi text.
	 */
	public static String getStatusText(DownloadStatus downloadStatus)
	{
		switch (downloadStatus)
		{
			case DOWNLOADING:
				return Application.getString(R.string.downloading_text);

			case PAUSED:
				return Application.getString(R.string.download_paused);

			case COMPLETED:
				return Application.getString(R.string.download_ok);

			case FAILED:
				return Application.getString(R.string.download_ko);

			default:
				return Preferences.readSharedPreference(PREF_MOBILE_NETWORK, true) ? Application.getString(R.string.waiting) : Application.getString(R.string.waiting_for_wifi);
		}
	}

	public static void updateDownloadAsync(int downloadId, UrlResult urlResult, MovieLink movieLink, final Func<Download> onSuccess, final Func<FetchError> onError)
	{
		// Passes false for all three flags of loadDetails, then continues in updateDownloadRequest
		// with the loaded movie.
		Movie.loadDetails(movieLink.movieId, false,false,false, movie -> updateDownloadRequest(downloadId, urlResult, movie, movieLink, onSuccess, onError));
	}

	public static void updateDownloadRequest(int downloadId, UrlResult urlResult, Movie movie, MovieLink movieLink, final Func<Download> onSuccess, final Func<FetchError> onError)
	{
		try {
			Request request = buildRequest(urlResult, movie, movieLink);
			// The download is cancelled before its request is replaced. On success, both the
			// original id and the returned download's id are retried before onSuccess is called.
			getFetch().cancel(downloadId);
			getFetch().updateRequest(downloadId, request, true, fetchDownload -> {
				getFetch().retry(downloadId);
				getFetch().retry(fetchDownload.getId());
				if (onSuccess != null)
					onSuccess.call(fetchDownload);
			}, onError);

			Intents.startService(DownloadManagerService.class);
			SimpleToast.showShort("Descarga actualizada");

		} catch(Exception ex) {
			// An exception while building or submitting is only printed; onError is not called for
			// it, and the toast above is skipped.
			ex.printStackTrace();
		}
	}

	public static void enqueueDownloadAsync(UrlResult urlResult, MovieLink movieLink, final Func<Request> onSuccess, final Func<FetchError> onError)
	{
		Movie.loadDetails(movieLink.movieId, false,false,false, movie -> enqueueDownloadRequest(urlResult, movie, movieLink, onSuccess, onError));
	}

	public static void enqueueDownloadRequest(UrlResult urlResult, Movie movie, MovieLink movieLink, final Func<Request> onSuccess, final Func<FetchError> onError)
	{
		try {
			final Request request = buildRequest(urlResult, movie, movieLink);

			// Once enqueued, the request is retried by its id before onSuccess receives it;
			// onError only gets failures that the client reports.
			getFetch().enqueue(request, fetchRequest -> {
				getFetch().retry(fetchRequest.getId());
				if (onSuccess != null)
					onSuccess.call(fetchRequest);
			}, onError);
			request.getId();
			Intents.startService(DownloadManagerService.class);

		} catch(Exception ex) {
			ex.printStackTrace();
		}

		SimpleToast.showLong(R.string.added_to_download_queue);
	}

	/**
	 * Derives the target file from the movie name, link label and link id, creates the file empty
	 * if it is absent, and returns a request that carries the URL's headers.
	 */
	public static Request buildRequest(UrlResult urlResult, Movie movie, MovieLink movieLink) {
		// Every character outside A-Z, a-z and 0-9, underscores included, becomes a space and then
		// an underscore. For example, a joined string "Up!_HD__42" gives "Up__HD__42.mp4".
		String movieName = (Strings.escape(Strings.replaceHTMLCodes(movie.name)) + "_" + movieLink.label + "__" + movieLink.id).replaceAll("[^A-Za-z0-9]", " ").replace(" ", "_").replace("/", "_") + ".mp4";

		// The directory comes from the EXTRA_INITIAL_DIRECTORY preference and falls back to
		// DownloadUtils.getDownloadDirectory().
		String filePath = Preferences.readSharedPreference("EXTRA_INITIAL_DIRECTORY", DownloadUtils.getDownloadDirectory()) + "/" + movieName;

		File auxFile = new File(filePath);
		// A missing file is created empty and the outcome is logged; if creation fails, the
		// request is still built.
		if (!auxFile.exists()) {

			Logs.error(LOG_TAG, "EL ARCHIVO NO EXISTE! " + filePath);
			try {
				boolean ok = auxFile.createNewFile();
				Logs.error(LOG_TAG, "EL ARCHIVO " + (ok ? " se ha creado" : "no se pudo crear"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		final Request request = new Request(urlResult.finalUrl, filePath);
		request.b(100);
		request.a(DownloadPriority.HIGH);
		request.a((long) movieLink.id);
		request.a(movie.movieId);
		request.a(true);
		request.a(EnqueuePolicy.UPDATE_ACCORDINGLY);

		// Headers from the resolved URL are copied one by one; a null or empty map adds none.
		if (urlResult.headers != null && urlResult.headers.size() > 0) {
			for (Map.Entry<String, String> entry : urlResult.headers.entrySet()) {
				Logs.info(LOG_TAG, "Add header " + entry.getKey());
				request.addHeader(entry.getKey(), entry.getValue());
			}
		}
		return request;
	}

	/**
	 * Removes the local file first, then the fetch record, then the stored "UpdateDownload_" entry
	 * keyed by the same id.
	 */
	public static void deleteDownload(Download download) {

		new File(download.getFile()).delete();
		getFetch().delete(download.getId());
		KeyValueStore.getInstance().remove("UpdateDownload_" + download.getId());
	}

	public static final String PREF_MOBILE_NETWORK = "download_manager_enable_mobile_network";
	public static final String PREF_MAX_CONCURRENT = "download_manager_max_concurrent";
	public static final String LOG_TAG = "DownloadManager";
	/**
	 * UNSET values (-1) mark fields that are not yet set, as in DownloadItem, while the ZERO
	 * values are plain zeros.
	 */
	public static final int ZERO_INT = 0;
	public static final int UNSET_INT = -1;
	public static final long ZERO_LONG = 0L;
	public static final long UNSET_LONG = -1L;
}
