/*
 * Local HTTP proxy built on NanoHTTPD for one HLS stream at a time. getFinalUrl stores a UrlResult
 * and returns a local /htproxy/ address. serve then answers the manifest request by fetching the
 * stored hls_url with the stored headers. Any other /htproxy/ path is treated as a segment name,
 * resolved through replaces and extraParams, and streamed back. Every proxy request restarts the
 * repeating TimeoutTask timer through waitServer.
 */
package es.talleza.hardtrick.core;

import android.net.Uri;

import com.talleza.utilities.HttpUtils;
import com.talleza.utilities.Logs;
import com.talleza.utilities.Net;

import fi.iki.elonen.NanoHTTPD;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.TimeoutTask;

public class HlsWebServer extends NanoHTTPD {
	public static final String TAG = "HlsWebServer";
	public int port = 0;
	public UrlResult urlResult;
	public TimerTask timerTask;
	public Timer timer;

	public HlsWebServer(int port) {
		super(port);

		this.port = port;

	}

	public static HlsWebServer getInstance(int port) {
		return new HlsWebServer(port);
	}

	public void startServer() {
		// Restarts only when the server is not running or has no bound port. stop() runs first to
		// drop any old socket and timer.
		if (!wasStarted() || getListeningPort() == -1) {
			HlsWebServer.getInstance(this.port);

			long t1, t2;

			t1 = System.currentTimeMillis();
			try {
				stop();
				start();

				// Polls every 100 ms until NanoHTTPD reports started, giving up after about 2.5 s
				// with an error log. The method returns normally in both cases.
				Thread.sleep(100);
				while (!wasStarted()) {
					Thread.sleep(100);
					t2 = System.currentTimeMillis();

					if ((t2 - t1) > 2500) {
						Logs.error(TAG, "could not start server");
						break;
					}
				}
			} catch (Exception ioe) {
				ioe.printStackTrace();
			}
		}
	}

	@Override
	public void stop() {
		// Cancels the timer before the socket closes, so no timeout task stays scheduled for a
		// stopped server.
		stopTimer();
		super.stop();
		Logs.error(TAG, "STOP");
	}


	public void waitServer(String info) {
		Logs.info(TAG, "waitServer [" + info + "]");
		stopTimer();
		// A cancelled Timer cannot be reused, so each call builds a fresh Timer and task.
		timerTask = new TimeoutTask(this);
		timer = new Timer();

		// serverTimeOutInSeconds must be present and numeric, or this throws and serve returns
		// 500. For example, "30" runs the task after 30000 ms and then every 30000 ms.
		int time = Integer.parseInt(urlResult.extraParams.get("serverTimeOutInSeconds")) * 1000;
		timer.schedule(timerTask, time, time);

	}

	private void stopTimer() {
		if (timer != null) {
			timer.cancel(); //Terminates this timer,discarding any currently scheduled tasks.
			timer.purge(); //Removes all cancelled tasks from this timer's task queue.
		}
	}


	public String getFinalUrl(UrlResult result) {
		urlResult = result;
		String url = "http://" + HttpUtils.getLocalIpAddress(true) + ":" + getListeningPort() + "/htproxy/?url=";

		url += Uri.encode(urlResult.hls_url);
		return url;
	}

	@Override
	public Response serve(IHTTPSession session) {
		try {
			if (session.getUri().contains("/htproxy/")) {
				// Any proxy request, including one that ends in 404, pushes the timeout back.
				waitServer("serve");
				// Stays the answer when urlResult is null or the url parameter doesn't match.
				Response response = get404();
				if (urlResult != null) {
					HashMap<String, String> urlHeaders;
					if (urlResult.headers != null) {
						urlHeaders = urlResult.headers;
					} else {
						urlHeaders = new HashMap<>();
					}

					if (session.getParameters() != null && session.getParameters().containsKey("url")) {
						// Only the stored manifest is served. Both URLs are compared after
						// removing "#proxy", and any other url value gets a 404.
						String manifestUrl = session.getParameters().get("url").get(0).replace("#proxy", "");
						if (urlResult.hls_url != null && manifestUrl.equals(urlResult.hls_url.replace("#proxy", ""))) {
							String manifest = Net.Get(manifestUrl, urlHeaders);
							response = newFixedLengthResponse(Response.Status.OK, "application/x-mpegURL", manifest);
							response.addHeader("Access-Control-Allow-Origin", "*");
						}

					} else {
						String tsFile = session.getUri();
						// A segment request arrives as /htproxy/<name>. The name is rewritten by
						// every replaces entry in map iteration order.
						tsFile = tsFile.replace("/htproxy/", "").trim();

						if (urlResult.replaces != null && urlResult.replaces.size() > 0) {
							for (HashMap.Entry<String, String> entry : urlResult.replaces.entrySet()) {
								tsFile = tsFile.replace(entry.getKey(), entry.getValue());
							}
						}

						// The name fills __TS__ and tsParams fills __PARAMS__ in the tsBaseUrl
						// template. If tsBaseUrl is missing, this throws and the outer catch
						// returns 500.
						String tsUrl = urlResult.extraParams.get("tsBaseUrl").replace("__TS__", tsFile).replace("__PARAMS__", urlResult.extraParams.get("tsParams"));

						try {
							URL url1 = new URL(tsUrl);
							URLConnection nconnection = url1.openConnection();

							for (HashMap.Entry<String, String> entry : urlHeaders.entrySet()) {
								nconnection.setRequestProperty(entry.getKey(), entry.getValue());
							}

							InputStream input = nconnection.getInputStream();

							// Sent chunked because the upstream length is not known in advance.
							response = NanoHTTPD.newChunkedResponse(Response.Status.OK, "video/mp2t", input);
							response.addHeader("Access-Control-Allow-Origin", "*");

						} catch (Exception e) {
							e.printStackTrace();
							return get500();
						}
					}
				}

				return response;
			} else {
				return get404();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return get500();
		}
	}

	private Response get404() {
		return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/html", "<h1>No encontrado</h1>"
				+ "El recurso no se encuentra disponible");
	}

	private Response get500() {
		return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/html", "<h1>500 Internal Server Error</h1>"
				+ "No se ha podido procesar la request");
	}


}
