/*
 * Wraps the app's backend calls as static methods. Each one builds a query string and passes it to
 * buildAndSend, which appends shared parameters, picks a base URL for the module and function, and
 * sends the request through Net as a GET or a POST. Most methods parse the body with Gson and
 * return null or a default when anything throws. fetchSplash caches the splash body under
 * "splash_model". The maintenance, plan, popup, welcome and readiness checks parse that cached
 * body on every call, so until fetchSplash has stored one they fall back to their catch results.
 * Other methods keep local state in Preferences, ExpirablePreferences and the viewed_series table,
 * or start threads and Threads tasks that report through callbacks.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talleza.utilities.Application;
import com.talleza.utilities.DiskCache;
import com.talleza.utilities.Emails;
import com.talleza.utilities.ExpirablePreferences;
import com.talleza.utilities.Logs;
import com.talleza.utilities.Net;
import com.talleza.utilities.Preferences;
import com.talleza.utilities.Strings;
import com.talleza.utilities.Threads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import mx.obbevo.R;
import mx.obbevo.YpApp;
import mx.obbevo.service.NotificationService;

/**
 * Has no instance state: every member is static and every call stands on its own.
 */
public
class ServerApi
{
	//==========================================================================================
	public static String
	callApi( String type, String module, String function, String params, String lang )
	{
		// Same result as sendRequest: a GET with no extra headers.
		return sendRequest( type, module, function, params, lang );
	}
	//==========================================================================================


	//==========================================================================================
	public static String
	sendRequest( String type, String module, String function, String params, String lang )
	{
		// Passes false for post and null headers. The first argument, "api" or "live" at the shown
		// call sites, becomes the first path segment of the URL.
		return buildAndSend( false, type, module, function, params, lang, null );
	}
	//==========================================================================================


	//==========================================================================================
	public static String
	getHome( String lang )
	{
		// The empty params string is replaced by "api=1" in buildAndSend, so the URL still has a
		// first query key.
		return sendRequest
		( "api", "content", "get_home", "", lang );
	}
	//==========================================================================================


	//==========================================================================================
	public static String
	getSensibleCategories( String lang )
	{
		return sendRequest
		( "api", "content", "sensible_categories", "", lang );
	}
	//==========================================================================================


	//==========================================================================================
	public static String
	searchContent( String keyword, String lang )
	{
		// The keyword is URL-encoded so spaces or '&' cannot break the query. For example "a&b" is
		// sent as "a%26b".
		return sendRequest
		( "api", "searcher", "search", "keyword=" + Uri.encode(keyword), lang );
	}
	//==========================================================================================


	//==========================================================================================
	public static
	BackgroundsResponse getBackgrounds()
	{
		// Any failure, whether a thrown request or a body Gson cannot parse, is printed and turned
		// into a null result.
		try
		{
			// Always asks in Spanish ("es"), whatever the device language.
			final String body = ServerApi.sendRequest
			( "live", "users", "get_backgrounds", "", "es" );

			return new Gson().fromJson
			( body, BackgroundsResponse.class );
		}
		catch (Exception e)
		{ e.printStackTrace(); return null; }
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	reportLinkId( final String id )
	{
		// The id is appended as is, with no URL encoding, so callers must pass a value that is
		// already safe in a query string.
		final String params = "link_id=" + id;
		// Starts the thread and returns without waiting for it, so the caller never sees the
		// outcome.
		new LinkReportThread(params).start();
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	reportMovieValue( final String id, final String value )
	{
		// For id "12" and value "3" the query is "movie_id=12&total_value=3". Neither value is
		// encoded.
		final String params = "movie_id=" + id + "&total_value=" + value;
		new MovieValueReportThread(params).start();
	}
	//==========================================================================================


	//==========================================================================================
	public static
	MaintenanceInfo getMaintenanceInfo()
	{
		// Starts at null so that the catch block returns whatever was read before the failure.
		// With no cached splash, the read below throws and the result is null.
		MaintenanceInfo maintenance_info = null;
		try
		{
			// Throws NullPointerException when getSplashModel returns null, which leads straight
			// to the catch.
			maintenance_info = ServerApi.getSplashModel().maintenance;
			// When YpApp's flag is off the notice is returned unfiltered, and the two filters
			// below never run.
			if ( !YpApp.isFlagOn() )
				return maintenance_info;

			// First filter: with maintenance mode disabled locally, a notice whose title or
			// message mentions "mantenimiento" (matched in lower case) is dropped. A null title or
			// message throws here, and the catch then returns the notice unfiltered.
			if ( ServerApi.isMaintenanceDisabled() )
			{
				if
				(
					maintenance_info != null &&
					( maintenance_info.title.toLowerCase().contains("mantenimiento")
					|| maintenance_info.message.toLowerCase().contains("mantenimiento") )
				)
				{
					Logs.verbose
					( "maintenance", "no mostramos pop porque este buen hombre tiene el mantenimiento desactivado" );
					return null;
				}
			}

			// Second filter. isPlanAllowed is true whenever maintenance is disabled, so this
			// branch only runs when the first filter did not apply.
			if ( !ServerApi.isPlanAllowed() )
			{
				// Drops notices that mention "contenido activado" or "activado el contenido" in
				// either the title or the message, compared in lower case.
				if
				(
					maintenance_info != null &&
					( maintenance_info.title.toLowerCase().contains("contenido activado")
					|| maintenance_info.message.toLowerCase().contains("contenido activado")
					|| maintenance_info.title.toLowerCase().contains("activado el contenido")
					|| maintenance_info.message.toLowerCase().contains("activado el contenido")
					)
				)
				{
					Logs.verbose
					( "maintenance", "GET: no mostramos pop porque está en mantenimiento" );
					return null;
				}

			}
			// Reached when neither filter matched. The value may still be null if the splash model
			// had no maintenance entry.
			return maintenance_info;
		}
		catch (Exception e) { return maintenance_info; }
	}
	//==========================================================================================


	//==========================================================================================
	public static MaintenanceInfo
	getSplashSettings()
	{
		// Returns the cached settings object. That is null, not the defaults, when the splash
		// parses but has no settings, because nothing throws in that case.
		try { return ServerApi.getSplashModel().settings; }

		catch (Exception e)
		{
			// Fallback used only when reading the splash throws, for example when nothing is
			// cached yet.
			final MaintenanceInfo response = new MaintenanceInfo();
			// The default values below are fixed: status 0, mcrValue 1, frequency 2, repeat 2.
			response.status = 0;
			response.mcrValue = 1;
			response.frequency = 2;
			response.repeat = 2;
			return response;
		}
	}
	//==========================================================================================


	//==========================================================================================
	public static
	PushStatus getSplashInfo()
	{
		// Null both when the splash is missing and when its pushStatus field is absent.
		try { return ServerApi.getSplashModel().pushStatus; }
		catch (Exception e) { e.printStackTrace(); return null; }
	}
	//==========================================================================================


	//==========================================================================================
	public static
	SplashResponse getSplashModel()
	{
		try
		{
			// Reads the body that fetchSplash stored. Every caller above must treat a null result
			// as "no splash", since any exception here becomes null.
			final String body = DiskCache.get().getAsString("splash_model");
			return new Gson().fromJson
			( body, SplashResponse.class );
		}
		catch (Exception e) { return null; }
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	syncViewedSeries()
	{
		// The instance is obtained before the request. db.release() runs only in the inner
		// finally, after the table rewrite has been attempted.
		final Database db = Database.getInstance();

		try
		{
			// Requests version 2 of the viewed-series list, in Spanish.
			final String body = ServerApi.sendRequest
			( "api", "users", "get_user_viewed_series", "version=2", "es" );

			final ViewedSeriesResponse response = new Gson().fromJson
			( body, ViewedSeriesResponse.class );

			// A missing or empty list returns before the DELETE, so the local table keeps its rows
			// when the server sends nothing.
			if ( response == null || response.items == null )
				return;
			if ( response.items.size() <= 0 )
				return;

			// The sync replaces the whole table, so pairs removed on the server also disappear
			// locally.
			db.execute("DELETE FROM viewed_series");

			try {
				// Compiled once and rebound for each item. INSERT OR IGNORE makes SQLite skip a
				// row that violates a table constraint instead of failing the whole loop.
				final SQLiteStatement statement = db.compileStatement
				("INSERT OR IGNORE INTO viewed_series ( pair, movie_id, episode ) VALUES ( ?, ?, ?)");

				final Iterator<ViewedSeriesResponse.Item> iterator = response.items.iterator();
				while (iterator.hasNext()) {
					final ViewedSeriesResponse.Item item = iterator.next();

					// The pair key joins movie id and episode with '_'. Movie "42", episode "3"
					// gives pair "42_3" and preference key "is_serie_view_pair_42_3".
					Preferences.write("is_serie_view_pair_" + item.movieId + "_" + item.episode, true);
					statement.bindString(1, item.movieId + "_" + item.episode);
					statement.bindString(2, item.movieId);
					statement.bindString(3, item.episode);

					statement.execute();
				}
				// Skipped if an insert throws. The inner catch only prints, and release still
				// runs.
				statement.close();
			}

			catch (Exception e) { e.printStackTrace(); }

			finally { db.release(); }
		}
		catch (Exception e)
		{
			// Reached when the request or the JSON parse fails. It sets the "mdcu_spd" flag to
			// false.
			ExpirablePreferences.write
			("mdcu_spd", false);

			e.printStackTrace();
		}
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	fetchSplash()
	{
		try
		{
			// Fetches the splash from the "live" endpoint in Spanish.
			final String body = ServerApi.sendRequest
			( "live", "content", "splash", "", "es" );

			// Parsed before caching only to read settings below. The raw body, not this object, is
			// what gets stored.
			final SplashResponse response = new Gson().fromJson
			( body, SplashResponse.class );

			// Caches the raw body under "splash_model" with a lifetime argument of 2 * 60. This
			// runs before settings is read, so a body without settings is still cached even though
			// the next line then throws.
			DiskCache.get().put
			( "splash_model", body, 2 * 60 );

			// Series builds skip storing "mcrv". A null settings object throws here and is only
			// printed.
			if ( !YpApp.isSeriesApp() )
				Preferences.write( "mcrv", response.settings.mcrValue );
		}
		catch (Exception e) { e.printStackTrace(); }
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	sendSessionCheck()
	{
		(
			new Thread
			(
				() ->
				{
					try
					{
						// Counter read from ExpirablePreferences with default 0. A negative value
						// is reset to 0 and written back before use.
						int c = ExpirablePreferences.read( "mcr", 0 );
						if ( c < 0 ) ExpirablePreferences.write( "mcr", c = 0 );

						// Throws when there is no current session. The catch then ends the thread
						// without sending anything.
						String u = UserSession.getCurrent().userId;
						String t = String.valueOf
						( com.talleza.utilities.System.currentTimeMillis() );

						String p = "u=" + u;
						p += "&c=" + c;
						p += "&t=" + t;

						// k is the MD5 of the salt and the same u, c and t values joined by '_'.
						// For u "7", c 2 and t "1000" the hashed text is salt + "_7_2_1000".
						// Changing any sent value without recomputing k makes k and the sent
						// fields disagree.
						final String s =
						Strings.md5
						(
							ApiKeys.sessionSalt + "_" +
							u + "_" + c + "_" + t
						);

						p += "&k=" + s;

						// The response is ignored: the check is fire-and-forget on its own thread.
						ServerApi.sendRequest
						( "api", "users", "sc", p, "es" );
					}
					catch (Exception e) { e.printStackTrace(); }
				}
			)
		).start();
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	sendMoviesPopularity()
	{
		try
		{
			// Counts collected by incrementMoviePopularity, keyed by movie id.
			final HashMap<String, Integer> m = ServerApi.getMoviePopularity();
			// Nothing is sent for a null or empty map, which includes the state right after a
			// successful send.
			if ( m == null || m.size() <= 0 )
			{
				Logs.verbose
				( "MoviesPopularity", "Nada para enviar" );
				return;
			}

			final Gson g = new Gson();
			// The whole map is sent as one URL-encoded JSON value, for example
			// stats=%7B%229%22%3A3%7D for {"9":3}.
			String p = "stats=" + Uri.encode(g.toJson(m));

			final String r = ServerApi.sendRequest
			( "api", "content", "update_movies_popularity", p, "es" );

			Logs.verbose("MoviesPopularity", r);
			// Only an exact "ok" clears the stored counts, and the empty string reads back as an
			// empty map. Any other answer keeps them for the next attempt. A null answer throws
			// and is caught, which also keeps them.
			if ( r.equals("ok") )
			{
				ExpirablePreferences.write
				( "movie_popularity", "" );
			}
		}
		catch (Exception e) { e.printStackTrace(); }
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	sendServerStats()
	{
		try
		{
			// Default -1 means the first run is never throttled.
			final long t = Preferences.read
			( "stats_expire_time", -1L );

			// Skips the send until the stored expiry time has passed.
			if ( com.talleza.utilities.System.currentTimeMillis() <= t )
				return;

			// Nothing to send when collectServerStats returns null or no items.
			final ServerStatsData m = MovieLink.collectServerStats();
			if ( m == null || m.items == null || m.items.size() <= 0 )
				return;

			final Gson g = new Gson();
			String p = "stats=" + Uri.encode(g.toJson(m));

			final String r = ServerApi.sendRequest
			( "api", "content", "server_usage_stats", p, "es" );

			// Only an exact "ok" counts as sent. Any other answer leaves the rows and the expiry
			// unchanged, so the next call tries again.
			if ( r.equals("ok") )
			{
				// Deletes the local rows that were just reported so they are not counted twice.
				Database.getInstance().execute("DELETE FROM server_stats");

				// Next send allowed 12 hours later. Sent at time T, the call is skipped until T +
				// 43,200,000 ms.
				Preferences.write
				( "stats_expire_time",
				  com.talleza.utilities.System.currentTimeMillis() + TimeUnit.HOURS .toMillis(12) );
			}
		}
		catch (Exception e) { e.printStackTrace(); }
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	notifyHdSubscriptions()
	{
		try
		{
			// Uses the language from the R.string.lang resource, unlike the fixed "es" used
			// elsewhere in this class.
			final String body = ServerApi.sendRequest
			( "live", "users", "get_movies_hd_subscriptions", "&version=2", Application.getString(R.string.lang) );

			final SubscriptionsResponse response = new Gson().fromJson
			( body, SubscriptionsResponse.class );

			// A null or empty list returns without touching "mdcu_spd". Only a thrown request or
			// parse sets it to false.
			if ( response == null || response.movieIds == null )
				return;

			if ( response.movieIds.size() <= 0 )
				return;

			final Iterator<String> iterator = response.movieIds.iterator();
			while ( iterator.hasNext() )
			{
				final String ruid = iterator.next();
				// Each returned id is handed to NotificationService.subscribeHdLinks, one call per
				// id.
				NotificationService.subscribeHdLinks(ruid);
			}
		}
		catch (Exception e)
		{
			ExpirablePreferences.write
			("mdcu_spd", false);
		}
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	notifySubscriptions()
	{
		try
		{
			// Same flow as notifyHdSubscriptions, but for the non-HD subscription list.
			final String body = ServerApi.sendRequest
			( "live", "users", "get_movies_subscriptions", "&version=2", Application.getString(R.string.lang) );

			final SubscriptionsResponse response = new Gson().fromJson
			( body, SubscriptionsResponse.class );

			if ( response == null || response.movieIds == null )
				return;

			if ( response.movieIds.size() <= 0 )
				return;

			final Iterator<String> iterator = response.movieIds.iterator();
			while ( iterator.hasNext() )
			{
				final String ruid = iterator.next();
				// Each id goes to subscribeMovie instead of subscribeHdLinks.
				NotificationService.subscribeMovie(ruid);
			}
		}
		catch (Exception e)
		{
			// Sets the "mdcu_spd" flag to false on any failure, as the other sync methods do.
			ExpirablePreferences.write
			("mdcu_spd", false);
		}
	}
	//==========================================================================================


	//==========================================================================================
	public static String
	requestFull
	//==========================================================================================
	( boolean post, String type, String module, String function, String params, String lang, HashMap headers )
	{
		// The only entry point in this class that can send a POST or pass headers. All other
		// methods go through sendRequest.
		return buildAndSend( post, type, module, function, params, lang, headers );
	}
	//==========================================================================================


	//==========================================================================================
	public static String
	buildAndSend
	//==========================================================================================
	(
		boolean post,	   String type, String module, String function,
		String params, String lang , HashMap<String, String> headers
	)
	//==========================================================================================
	{
		// With no current session, user_id stays empty and the "&user_id=" parameter is still
		// appended for users calls.
		final UserSession u = UserSession.getCurrent();
		String user_id = "";
		if ( u != null )
			 user_id = u.userId;

		final String app_version = String.valueOf(Application.getVersionCode());

		// TextUtils.isEmpty covers both null and "", so fparams always starts with a key.
		if ( TextUtils.isEmpty(params) )
			 params = "api=1";

		String fparams = params;
		// When Emails.isAdminUser(null) and the "ncamd" preference are both true, "&rand=<millis>"
		// is appended, which makes every such URL distinct.
		if ( Emails.isAdminUser(null) && Preferences.read("ncamd", false) )
			 fparams += ("&rand=" + com.talleza.utilities.System.currentTimeMillis());

		// Appended to every request. lang is inserted without encoding, while the package name is
		// encoded.
		fparams +=
		"&app_version="	+ app_version	+ "&lang=" + lang +
		"&gp=" + YpApp.getGp() + "&package=" + Uri.encode(Application.getPackageName());

		// user_id is added only for the users module or the suggestmovie function.
		if
		( "users"	   .equals(module)
		   || "suggestmovie".equals(function) )
			fparams += ("&user_id=" + user_id);

		// The key module_function, such as "content_get_home", lets ApiUrls choose a different
		// base URL per endpoint.
		final String key  = module + "_" + function;
		// For example: base URL B, type "api", module "content", function "get_home" and empty
		// params give B +
		// "api/content/get_home/?api=1&app_version=...&lang=...&gp=...&package=...".
		final String endp = ApiUrls.getBaseUrl(key) + type + "/" + module + "/" + function + "/?" + fparams;

		if (post)
		{
			// A POST still carries every parameter in the URL. It passes the headers and a null
			// body argument.
			return Net.Post
			( endp, headers, null );
		}

		// The return value is whatever Net.Get yields for the URL.
		return
		Net.Get(endp);
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	runAsyncWithCallback( final String endp, final HomeCallback callback )
	{
		// Runs the task through Threads.run and returns at once. The endpoint string is passed to
		// ContentRequestTask.
		Threads.run(new ContentRequestTask(callback, endp));
	}
	//==========================================================================================


	//==========================================================================================
	public static String
	searchMoviesByKeyword( String keyword, String lang )
	{
		// Differs from searchContent only in the module and function used: content/search instead
		// of searcher/search.
		return sendRequest
		( "api", "content", "search", "keyword=" + Uri.encode(keyword), lang );
	}
	//==========================================================================================


	//==========================================================================================
	public static String
	getCategories( String lang )
	//==========================================================================================
	{
		// Series builds ask for "series_categories" instead of "categories".
		String endp = "categories";
		if ( YpApp.isSeriesApp() )
			 endp  = "series_categories";

		return sendRequest( "api", "content", endp, "", lang );
	}
	//==========================================================================================


	//==========================================================================================
	public static String
	getMoviesPage
	//==========================================================================================
	( String category_id, String icon, int page, String order, String lang )
	//==========================================================================================
	{
		// category_id is encoded, but order is appended as is. Page 2 of category "7" sorted by
		// "new" gives "page=2&category_id=7&sort=new".
		String params = "page=" + page + "&category_id=" + Uri.encode(category_id) + "&sort=" + order;

		// Series builds may add a "super" filter chosen from the icon.
		if ( YpApp.isSeriesApp() )
		{
			// Both comparisons ignore case. The is_netflix string maps to super=netflix,
			// all_genres adds nothing, and any other icon is sent, encoded, as super.
			if ( icon.equalsIgnoreCase(Application.getString(R.string.is_netflix)) )
				 params += ( "&super=" + Uri.encode("netflix") );

			else if ( !icon.equalsIgnoreCase(Application.getString(R.string.all_genres)) )
				 params += ( "&super=" + Uri.encode(icon));
		}

		return sendRequest
		( "api", "content", "movies", params, lang );
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	runAsyncForPage( final int page, final MovieIdCallback callback )
	{
		Threads.run(new PageRequestTask(callback, page));
	}
	//==========================================================================================



	//==========================================================================================
	public static
	ArrayList<AdvertisingItem> getCrossappList()
	//==========================================================================================
	{
		// Null when the request throws, when the body is null, or when the body fails to parse.
		final ArrayList<AdvertisingItem> o;
		try
		{
			final String body = sendRequest
			( "api", "content", "crossapp", "", "es" );

			// Raw cast of the parsed items list to ArrayList<AdvertisingItem>.
			o =
			(ArrayList) (new Gson()).fromJson
			(body, CrossappResponse.class).items;
		}
		catch (Exception e) { e.printStackTrace(); return null; }

		return o;
	}
	//==========================================================================================


	//==========================================================================================
	public static String
	getVotedMovie( String movie_id )
	//==========================================================================================
	{
		final String k  = "movie_id";
		final String p  = k + "=" + movie_id;

		// "0" is returned only when the request throws. Otherwise the raw body is returned
		// unchanged.
		String v = "0";
		try
		{
			v = sendRequest
			( "api", "users", "get_voted_movie", p, "es" );
		}
		catch (Exception e) { e.printStackTrace(); }

		return v;
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	runAsyncMovieStatus( final String movie_id, final MovieStatusCallback callback )
	{
		Threads.run(new MovieStatusTask(callback, movie_id));
	}
	//==========================================================================================


	//==========================================================================================
	public static
	void setFollowStatus( String movie_id, String follow_status, String lang )
	//==========================================================================================
	{
		// Sends movie_id and follow_status without encoding.
		String endp = "follow_movie";

		String k0   = "movie_id";
		String v0   = movie_id;

		String k1   = "follow_status";
		String v1   = follow_status;

		String p = k0 + "=" + v0 + "&" + k1 + "=" + v1;

		try
		{
			final String response = sendRequest
			( "api", "users", endp, p, lang );

			// On an exact "ok", "cake_us_fol_se" and "cake_us_ac" are overwritten with empty
			// strings. A null response throws and is only printed.
			if ( response.equals("ok") )
			{
				ExpirablePreferences.write
				( "cake_us_fol_se", "" );

				ExpirablePreferences.write
				( "cake_us_ac", "" );
			}
		}
		catch (Exception e) { e.printStackTrace(); }
	}
	//==========================================================================================


	//==========================================================================================
	public static boolean
	isSplashFlagOn()
	//==========================================================================================
	{
		// True when YpApp's flag is off. Otherwise true only when the cached splash has splashFlag
		// 1, or when reading the splash fails.
		if ( !YpApp.isFlagOn() ) return true;

		try
		{ return ServerApi.getSplashModel().splashFlag == 1; }
		catch (Exception e) { e.printStackTrace(); return true; }
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	sendHdLinkRequest( String movie_id, String lang )
	{
		try
		{
			// Sends movie_id unencoded and user_id as empty when there is no session. The response
			// is ignored.
			final String k0 = "movie_id";
			final String v0 =  movie_id;

			String params = k0 + "=" + v0;

			final UserSession u = UserSession.getCurrent();
			final String v1 = ( u != null ) ? u.userId : "";
			final String k1 = "user_id";

			params += "&" + k1 + "=" + v1;

			ServerApi.sendRequest
			( "live", "content", "movies_links_requests_hd", params, lang );
		}
		catch (Exception e) { e.printStackTrace(); }
	}
	//==========================================================================================


	//==========================================================================================
	public static
	MaintenanceInfo getPopupInfo()
	{
		MaintenanceInfo popup_info = null;
		// Null when no splash is cached or it has no popup. The exception is swallowed without
		// printing.
		try { popup_info = ServerApi.getSplashModel().popup; }
		catch (Exception e) { }
		return popup_info;
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	sendLinkRequest( String movie_id, String lang )
	{
		try
		{
			// Same as sendHdLinkRequest, but posts to movies_links_requests.
			final String k0 = "movie_id";
			final String v0 =  movie_id;

			String params = k0 + "=" + v0;

			final UserSession u = UserSession.getCurrent();
			final String v1 = ( u != null ) ? u.userId : "";
			final String k1 = "user_id";

			params += "&" + k1 + "=" + v1;

			ServerApi.sendRequest
			( "live", "content", "movies_links_requests", params, lang );
		}
		catch (Exception e) { e.printStackTrace(); }
	}
	//==========================================================================================


	//==========================================================================================
	public static
	boolean isMaintenanceDisabled()
	//==========================================================================================
	{
		// Defaults to false when the preference is absent or expired.
		return ExpirablePreferences.read("disable_maintenance_mode", false);
	}
	//==========================================================================================


	//==========================================================================================
	@Deprecated public static
	String getFollows( String lang )
	//==========================================================================================
	{
		// Uses empty params, so the server receives "api=1" plus the shared parameters.
		return sendRequest
		( "api", "users", "follows", "", lang );
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	incrementMoviePopularity( String id )
	{
		try
		{
			// Read, increment and write back: stored {"9":2} becomes {"9":3} for id "9", and a new
			// id "5" is added with count 1.
			final HashMap<String, Integer> m = ServerApi.getMoviePopularity();

			// Ids not yet in the map start from 0.
			final int current_count = ( m.containsKey( id ) ) ? m.get( id ) : 0;
			final int new__count =
			( current_count + 1 );

			Logs.verbose
			( "MoviesPopularity", "New counter for movie " + id + " " + new__count );

			m.put( id, new__count );
			final Gson g = new Gson();

			// The whole map is rewritten as JSON under "movie_popularity", the same key that
			// sendMoviesPopularity clears after a successful send.
			ExpirablePreferences.write
			( "movie_popularity", g.toJson(m) );
		}
		catch (Exception e) { e.printStackTrace(); }
	}
	//==========================================================================================


	//==========================================================================================
	public static
	HashMap<String, Integer> getMoviePopularity()
	{
		final HashMap<String, Integer> m = new HashMap<>
		();

		final String j = ExpirablePreferences.read
		( "movie_popularity", "" );

		// An empty or missing entry returns a new empty map. Otherwise Gson parses the JSON with
		// the type from PopularityTypeToken.
		if ( !TextUtils.isEmpty(j) )
		{
			final Gson g = new Gson();
			return   g.fromJson
			( j,
			  new PopularityTypeToken().getType() );
		}

		return m;
	}
	//==========================================================================================


	//==========================================================================================
	public static
	void registerActorPicture( String actor, String url )
	{
		// Both values are URL-encoded. Unlike most methods here there is no try, so exceptions
		// reach the caller.
		final String p = "actor=" + Uri.encode(actor) + "&url=" + Uri.encode(url);
		ServerApi.sendRequest("live", "content", "register_actor_picture", p, "es");
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	runAsyncMovie( final Movie movie, final MovieListener listener )
	{
		// Each runAsync method wraps its arguments in a task object and schedules it with
		// Threads.run. Results come back only through the given listener or callback.
		Threads.run(new MovieRequestTask(listener, movie));
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	runAsyncCategory( final String cat, final HomeCallback callback )
	{
		Threads.run(new CategoryRequestTask(callback, cat));
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	runAsyncHome( final HomeCallback callback )
	{
		Threads.run(new HomeRequestTask(callback));
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	runAsyncSearch( final String key, final HomeCallback callback )
	{
		Threads.run(new SearchRequestTask(callback, key));
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	startMovieTask
	( String id, final String name, final MovieTaskCallback listener )
	//==========================================================================================
	{
		// Starts a dedicated MovieLoadThread instead of using Threads.run.
		new MovieLoadThread(id, name, listener).start();
	}
	//==========================================================================================


	//==========================================================================================
	public static TvShowResponse
	getTvShow( final String id )
	{
		try
		{
			// Asks The Movie Database for the TV show with this id, in the resource language, with
			// credits appended so cast is included. Any failure yields null.
			final String api = "http://api.themoviedb.org/3/tv/" + id + "?api_key=";
			final String p = Application.getString(R.string.lang);

			final String body = Net.Get
			( api + ApiKeys.tmdbApiKey + "&language=" + p + "&append_to_response=credits" );

			return new Gson().fromJson
			( body, TvShowResponse.class );
		}
		catch (Exception e) { e.printStackTrace(); return null; }
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	startTvTask( final String id, final TvCallback callback )
	//==========================================================================================
	{
		// Runs on a new Thread rather than through Threads.run.
		new Thread(new TvShowTask(callback, id)).start();
	}
	//==========================================================================================


	//==========================================================================================
	public static
	void runAsyncResult( final ResultCallback callback )
	//==========================================================================================
	{
		Threads.run(new ResultTask(callback));
	}
	//==========================================================================================


	//==========================================================================================
	public static
	Movie getMovieById( String movie_id, String lang )
	//==========================================================================================
	{
		// Null is returned if the request or parse fails before ip is assigned. If a later step
		// throws, the partly completed movie is returned.
		Movie ip = null; try
		{
			final String k = "movie_id";
			final String v =  movie_id;

			final String p = k + "=" + Uri.encode(v);

			final String body = ServerApi.sendRequest("api", "content", "get_movie_by_id", p, lang);
			final MovieResponse response = (new Gson()).fromJson(body, MovieResponse.class);

			// Only the first movie is used. An empty or null list throws and the result stays
			// null.
			ip = response.movies.get(0);
			// For each link, the first linksInfo entry whose serverId matches (compared as
			// strings, so 3 matches "3") copies its name and description onto the link.
			if ( ip.linksInfo != null && ip.linksInfo.size() > 0 )
			{
				if ( ip.links != null && ip.links.size() > 0 )
				for ( int i = 0; i < ip.links.size(); ++i )
				for (LinkInfo link_info : ip.linksInfo)
				{
					if ( String.valueOf(ip.links.get(i).serverId).equals(link_info.serverId) )
					{
						ip.links.get(i).serverName = link_info.name;
						ip.links.get(i).serverDescription = link_info.description;
						// Stops scanning linksInfo for this link after the first match, then moves
						// on to the next link.
						break;
					}
				}
			}
			// With a TMDB id, the cast is replaced only when the show lookup returns a non-empty
			// cast. Otherwise the existing cast is kept.
			if ( !Strings.isNull(ip.themoviedbId) )
			{
				final TvShowResponse tv_model =
				ServerApi.getTvShow(ip.themoviedbId);

				if ( tv_model          != null &&
					 tv_model.credits		   != null &&
					 tv_model.credits.cast    != null &&
					 tv_model.credits.cast.size () >  0 )
					 ip.cast = tv_model.credits.cast;
			}

			// The single movie is wrapped in a list because MovieList.store takes a list.
			MovieList whatever = new MovieList();
			whatever.movies = new ArrayList<>(); whatever
			. movies. add (ip);
			MovieList.store( whatever.movies );

			if ( !YpApp.isSeriesApp() )
			{
				// Non-series builds also fetch the user's vote. "rating_movie_<id>" is written
				// true only for an answer of exactly "1", so the "0" returned on error stores
				// false.
				final String rv = ServerApi.getVotedMovie(ip.movieId);
				Preferences.write( "rating_movie_" + ip.movieId, (rv.equals("1")) );
			}
		}
		catch (Exception e) { e.printStackTrace(); }

		return ip;
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	runAsyncUser( final String email, final UserCallback callback )
	//==========================================================================================
	{
		// Each of these starters runs its task on a new Thread and returns at once.
		new Thread(new UserTask(callback, email)).start();
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	runAsyncUserWithSource( final String source, final String email, final UserCallback callback )
	//==========================================================================================
	{
		new Thread(new UserSourceTask(source, callback, email)).start();
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	runAsyncSearchQuery( final String key, final SearchCallback callback )
	//==========================================================================================
	{
		new Thread(new SearchTask(callback, key)).start();
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	runAsyncEmailSend( final String suggestion, final EmailSendCallback callback )
	//==========================================================================================
	{
		new Thread(new EmailSendTask(callback, suggestion)).start();
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	runAsyncSocial
	//==========================================================================================
	( final String email, final String provider, final String raw_response, final SocialListener listener )
	//==========================================================================================
	{
		new Thread(new SocialTask(listener, email, provider, raw_response)).start();
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	runAsyncById( final int id, final MovieIdCallback callback )
	//==========================================================================================
	{
		Threads.run(new MovieIdTask(callback, id));
	}
	//==========================================================================================


	//==========================================================================================
	public static
	UserSession socialConnect
	//==========================================================================================
	(
		 String provider,
		 String uid, String email, String name,
		 String first_name, String last_name,
		 String website_url, String gender,
		 String pfi, String cvi, String lang
	)
	//==========================================================================================
	{
		// Parameter names sent to social_connect, paired with the values declared below.
		final String k0_uid   = "provider_uid";
		final String k1_name  = "display_name";
		final String k2_m     = "email";
		final String k3_fn    = "first_name";
		final String k4_ln    = "last_name";
		final String k5_gd    = "gender";
		final String k6_pfi   = "photo";
		final String k7_cvi   = "cover_photo";
		final String k8_p     = "provider";
		final String k9_wurl  = "website_url";

		final String v0_uid   = uid;
		final String v1_name  = name;
		final String v2_m     = email;
		final String v3_fn    = first_name;
		final String v4_ln    = last_name;
		final String v5_gd    = gender;
		final String v6_pfi   = pfi;
		final String v7_cvi   = cvi;
		final String v8_p     = provider;
		final String v9_wurl  = website_url;

		// version=2 always comes first. provider and provider_uid are appended unencoded, and
		// every other value is URL-encoded.
		String p = "version=2";
		p += ( "&" + k8_p     + "=" + v8_p     );
		p += ( "&" + k0_uid   + "=" + v0_uid   );
		p += ( "&" + k1_name  + "=" + Uri.encode(v1_name)  );
		p += ( "&" + k2_m     + "=" + Uri.encode(v2_m)     );
		p += ( "&" + k3_fn    + "=" + Uri.encode(v3_fn)    );
		p += ( "&" + k4_ln    + "=" + Uri.encode(v4_ln)    );
		p += ( "&" + k9_wurl  + "=" + Uri.encode(v9_wurl)  );
		p += ( "&" + k5_gd    + "=" + Uri.encode(v5_gd)    );
		p += ( "&" + k7_cvi   + "=" + Uri.encode(v7_cvi)   );
		p += ( "&" + k6_pfi   + "=" + Uri.encode(v6_pfi)   );

		final String endp = "social_connect";
		final String type = "api";

		try
		{
			final String response = sendRequest
			( type, "users", endp, p, lang );

			final Gson g = new Gson();
			// Null when the request or the parse fails. Otherwise this is the session as parsed
			// from the server body.
			return   g.fromJson
			( response, UserSession.class );
		}
		catch (Exception e) { e.printStackTrace(); return null; }
	}
	//==========================================================================================


	//==========================================================================================
	public static
	void runAsyncSocialTask
	//==========================================================================================
	(
		final String m,    final String api_key, final String user_id, final String source,
		final String name, final UserCallback callback
	)
	//==========================================================================================
	{
		// Runs SocialConnectTask on a new Thread with all the given values.
		new Thread(new SocialConnectTask(callback, m, api_key, user_id, source, name)).start();
	}
	//==========================================================================================


	//==========================================================================================
	public static
	UserSession login
	( String email, String password, String method, String lang )
	//==========================================================================================
	{
		String endp = "login";

		String k0   = "email";
		// The email is URL-encoded, and mode is sent unencoded.
		String v0   = Uri.encode(email);

		String k1   = "mode";
		String v1   = method;

		String k2   = "password";
		// The password is sent only as its MD5 hash, URL-encoded.
		String v2   = Uri.encode( Strings.md5(password) );

		String p = k0 + "=" + v0 + "&" + k1 + "=" + v1 + "&" + k2 + "=" + v2;
		try
		{
			final String s = sendRequest
			( "api", "users", endp, p, lang );

			final Gson g = new Gson();
			// Null on any failure. The returned session is not saved here.
			return   g.fromJson
			( s, UserSession.class );
		}
		catch (Exception e) { e.printStackTrace(); return null; }
	}
	//==========================================================================================
	
	
	//==========================================================================================
	public static
	void runAsyncDelayed( final int delay_in_millis, final MovieIdCallback callback )
	{
		// Threads.run schedules the task, and the delay is passed to DelayedMovieIdTask.
		Threads.run(new DelayedMovieIdTask(callback, delay_in_millis));
	}
	//==========================================================================================


	//==========================================================================================
	public static
	void runAsyncFlag( final boolean should_fetch_graph_favorites, final BoolCallback callback )
	{
		// The boolean is handed to FlagTask unchanged.
		Threads.run(new FlagTask(callback, should_fetch_graph_favorites));
	}
	//==========================================================================================


	//==========================================================================================
	public static
	void setFavoriteStatus( String movie_id, String favorite_status, String lang )
	//==========================================================================================
	{
		final String endp = "favorite_movie";

		final String k0 = "movie_id";
		final String v0 =  movie_id;

		final String k1 = "favorite_status";
		final String v1 =  favorite_status;

		// Both values are sent unencoded, for example "movie_id=12&favorite_status=1".
		final String p  = k0 + "=" + v0 + "&" + k1 + "=" + v1;

		try
		{
			final String response = sendRequest
			( "api", "users", endp, p, lang );

			// On an exact "ok", "cake_us_fav" and "cake_us_ac" are overwritten with empty strings.
			if ( response.equals("ok") )
			{
				ExpirablePreferences.write
				( "cake_us_fav", "" );

				ExpirablePreferences.write
				( "cake_us_ac", "" );
			}
		}
		catch (Exception e) { e.printStackTrace(); }
	}
	//==========================================================================================


	//==========================================================================================
	public static
	void changePassword( String password, String lang )
	//==========================================================================================
	{
		final String endp = "change_password";

		String k0 = "password";
		// Only the MD5 hash of the new password is sent. The response is ignored.
		String v0 = Strings.md5(password);

		String p  = k0 + "=" + v0;

		try
		{ ServerApi.sendRequest( "api", "users", endp, p, lang ); }

		catch (Exception e) { e.printStackTrace(); }
	}
	//==========================================================================================


	//==========================================================================================
	public static
	void changeName( String name, String lastname, String lang )
	//==========================================================================================
	{
		final String endp = "change_name";

		String k0 = "first_name";
		// Both names are URL-encoded. The response is ignored.
		String v0 = Uri.encode(name);

		String k1 = "last_name";
		String v1 = Uri.encode(lastname);

		String p  = k0 + "=" + v0 + "&" + k1 + "=" + v1;

		try
		{ ServerApi.sendRequest( "api", "users", endp, p, lang ); }

		catch (Exception e) { e.printStackTrace(); }
	}
	//==========================================================================================


	//==========================================================================================
	public static boolean
	isPlanAllowed()
	//==========================================================================================
	{
		// True when the flag is off. Otherwise true when maintenance is disabled locally, checked
		// first so the splash is not read, or when the cached plan is 1. A missing splash also
		// gives true.
		if ( !YpApp.isFlagOn() ) return true;

		try
		{
			return
			isMaintenanceDisabled() || ( ServerApi.getSplashModel().plan == 1 );
		}
		catch (Exception e) { return true; }
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	changeCover( int cover_index )
	{
		// Sends the cover index with no try block, so failures reach the caller.
		final String p = "cover=" + cover_index;
		sendRequest("api", "users", "change_cover", p, "es");
	}
	//==========================================================================================


	//==========================================================================================
	public static boolean
	isWelcomeEnabled()
	//==========================================================================================
	{
		// True only when the cached splash has welcome equal to "1". A missing splash or field
		// gives false.
		try { return ServerApi.getSplashModel().welcome.equals("1"); }
		catch (Exception e) { e.printStackTrace(); return false; }
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	setViewedSeriesStatus( String movie_id, String episode, int viewed_status )
	//==========================================================================================
	{
		// Series builds only update the local viewed_series table and never call the server.
		if ( YpApp.isSeriesApp() )
		{
			final Database db = Database.getInstance();
			// A status of 0 deletes the pair. Any other value inserts it, and INSERT OR IGNORE
			// skips a conflicting pair.
			if ( viewed_status == 0 )
			{
				try
				{
					final SQLiteStatement statement = db.compileStatement
					("DELETE FROM viewed_series WHERE pair=?");
					// The pair key has the same form as in syncViewedSeries: movie "42", episode
					// "3" gives "42_3".
					statement.bindString(1, movie_id + "_" + episode);
					statement.execute();
					statement.close();
				}

				catch (Exception e) { e.printStackTrace(); }

				finally { db.release(); }
			}

			else
			try
			{
				final SQLiteStatement statement = db.compileStatement
				("INSERT OR IGNORE INTO viewed_series ( pair, movie_id, episode ) VALUES (?,?,?)");
				statement.bindString(1, movie_id + "_" + episode);
				statement.bindString(2, movie_id);
				statement.bindString(3, episode);
				statement.execute();
				statement.close();
			}

			catch (Exception e) { e.printStackTrace(); }

			finally { db.release(); }
		}

		// Ends series builds here. Everything below runs only for non-series builds, which send
		// the change to the server instead.
		if ( YpApp.isSeriesApp() ) return;

		final String k0 = "movie_id";
		final String v0 =  movie_id;

		final String k1 = "episode";
		final String v1 =  episode;

		final String k2 = "status";
		final String v2 =  String.valueOf(viewed_status);

		// For example "movie_id=42&episode=3&status=1". None of the values are encoded.
		final String p = k0 + "=" + v0 + "&" + k1 + "=" + v1 + "&" + k2 + "=" + v2;

		try
		{
			final String response = sendRequest
			( "api", "users", "change_viewed_series_status", p, "es" );

			// An exact "ok" overwrites "cake_us_ac" with an empty string.
			if ( response.equals("ok") )
				 ExpirablePreferences.write("cake_us_ac", "");
		}
		catch (Exception e) { e.printStackTrace(); }
	}
	//==========================================================================================

	//==========================================================================================
	public static boolean
	isFullVersion()
	{
		// Both this and isCastEnabled return exactly isPlanAllowed.
		return isPlanAllowed();
	}
	//==========================================================================================


	//==========================================================================================
	public static boolean
	isCastEnabled()
	{
		return isPlanAllowed();
	}
	//==========================================================================================


	//==========================================================================================
	public static boolean
	shouldExitApp()
	{
		// Returns the same value as isWelcomeEnabled.
		return isWelcomeEnabled();
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	loadCategory( final String cat, final HomeCallback callback )
	{
		// Same as runAsyncCategory.
		runAsyncCategory( cat, callback );
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	execute( final Runnable task )
	{
		// Schedules any runnable through Threads.run.
		Threads.run( task );
	}
	//==========================================================================================


	//==========================================================================================
	/** The splash settings have been fetched (fetchSplash), so the backend answers. */
	public static boolean
	isReady()
	{
		// Parses the cached body on every call. Any failure to read or parse it counts as not
		// ready.
		return getSplashModel() != null;
	}
	//==========================================================================================


	//==========================================================================================
	public static void
	sendLanguage( String language_id, String lang )
	{
		try
		{ sendRequest( "api", "users", "set_language", "language_id=" + language_id, lang ); }

		catch (Exception e) { e.printStackTrace(); }
	}
	//==========================================================================================


	//==========================================================================================
	/** The callback gets true when the code could not be sent. */
	public static void
	resendActivationCode( final String email, final BoolCallback callback )
	{
		Threads.run
		(
			() ->
			{
				// The request runs on the Threads worker. The result is posted to the UI thread
				// for the callback.
				String body = null;
				try { body = sendRequest( "api", "users", "resend_activation_code", "email=" + Uri.encode(email), "es" ); }
				catch (Exception e) { e.printStackTrace(); }

				// "ok".equals handles a null body, so a thrown request also reports true.
				final boolean cancelled = !"ok".equals(body);
				Threads.runOnUiThread( () -> callback.onResult(cancelled) );
			}
		);
	}
	//==========================================================================================


	//==========================================================================================
	/**
	 * Reads the signed-in account from the backend. A plan that changed marks the user data for
	 * fixing ("mdcu_bi"); with fix the account is saved as the current one and the mark cleared.
	 */
	public static void
	checkSubscription( final boolean fix, final UserCallback callback )
	{
		// The request runs on the caller's thread, so this must not be called on the UI thread.
		// Only the callback is posted to the UI thread.
		UserSession session = null;
		try
		{
			session = new Gson().fromJson
			( sendRequest( "api", "users", "get_user", "", "es" ), UserSession.class );
		}
		catch (Exception e) { e.printStackTrace(); }

		final UserSession current = UserSession.getCurrent();
		// A null or logged-out session changes no stored state.
		if ( session != null && session.isLogged() )
		{
			// The session is saved when the boolean argument is true, when there is no current
			// session, or when the plan is unchanged. For example, current plan 1 and server plan
			// 2 with false only sets "mdcu_bi" to true.
			if ( fix || current == null || current.plan == session.plan )
			{
				session.save();
				ExpirablePreferences.write( "mdcu_bi", false );
			}
			else
				ExpirablePreferences.write( "mdcu_bi", true );
		}

		// Without a callback, the method stops after updating the stored state.
		if ( callback == null ) return;

		final UserSession result = session;
		Threads.runOnUiThread
		( () ->
			{
				// A missing or logged-out session is reported as onUserError with "user".
				if ( result != null && result.isLogged() ) callback.onUserLoaded(result);
				else callback.onUserError("user");
			}
		);
	}
	//==========================================================================================


	//==========================================================================================
	/** The callback gets the backend's answer ("ok" when the code was redeemed), or null. */
	public static void
	redeemCode( final String code, final ResultCallback callback )
	{
		Threads.run
		(
			() ->
			{
				String body = null;
				// The code is URL-encoded. A thrown request leaves body null, and that null is
				// passed to the callback.
				try { body = sendRequest( "api", "users", "redeem_code", "code=" + Uri.encode(code), "es" ); }
				catch (Exception e) { e.printStackTrace(); }

				final String result = body;
				// The answer is copied into a final local so the UI-thread lambda can capture it.
				Threads.runOnUiThread( () -> callback.onResult(result) );
			}
		);
	}
	//==========================================================================================
}
