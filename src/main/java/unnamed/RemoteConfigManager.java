package unnamed;

import android.content.Context;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * RemoteConfigManager encapsulates the logic to manage the RemoteConfigClient.
 *
 * Exposes a value update listener mechanism.
 */
public class RemoteConfigManager {
	public static final String TAG = "In";

	public static final String DEVICE_ID_KEY      = "device_id";
	public static final String ANDROID_VERSION_KEY = "android_version";
	public static final String SSO_TYPE_KEY       = "sso_type";
	public static final String WP_VERSION_KEY      = "wp_version";

	public static final String NULL_VALUE = "NULL";

	public static final String CONFIG_ARN = "arn:aws:remote-config:us-west-2:000000000000:appConfig:APP_CONFIG_ID";

	/**
	 * Listener interface which clients can implement to be told about configuration changes.
	 */
	public interface ConfigurationListener {

		/**
		 * Callback indicating that the configuration was changed.
		 *
		 * @param configuration - json string describing the change
		 */

		void onConfigurationChanged(String configuration);
	}

	/**
	 * Initializes the RemoteConfig Service. Always call before calling getValue
	 * (publicly defined). You need to pass the Android Context.
	 *
	 * @param context
	 *            - activity context
	 * @param attributes
	 *            - map of attributes (string, string) set on the client
	 * @param watch
	 *            - passed on to the configuration watcher
	 */
	public synchronized void initialize(
			Context context,
			Map<String, String> attributes,
			boolean watch)
	{
		if (context == null) {
			// invalid parameter!
			throw new IllegalArgumentException("context is null");
		}

		// An existing client is kept, so later calls with different attributes change nothing.
		if (null != this.client) {
			Log2.debug(TAG, "RemoteConfigurationManager available");
		} else {
			Log2.debug(TAG, "RemoteConfigurationManager unavailable. Requesting createOrGet()");
			try {
				final JSONObject attributeJSON = new JSONObject();

				// The client is built with empty attributes, and the caller's attributes are
				// copied in one by one afterwards.
				client = RemoteConfigClient
						.createOrGet(context,CONFIG_ARN)
						.withAttributes(attributeJSON) // initial attributes
						.build();

				//adding attributes to client
				for (Map.Entry<String, String> entry : attributes.entrySet()) {
					client.getAttributes().set(entry.getKey(), attributes.get(entry.getKey()));
				}

				Log2.info(TAG, "configuration attributes: " + client.getAttributes().getAll().toString());
				dispatcher = new ConfigWatcher(client, context, watch);
			} catch (final Exception e) {
				// Any failure is only logged, leaving client and dispatcher null; later calls that
				// use them will then fail.
				Log2.error(TAG, "Unable to initialize configuration manager: ", e);
			}
		}
	}

	/**
	 * set a Logger delegate on the configuration watcher
	 * @param delegate
	 *            - pass an instance of Logger2
	 */
	public synchronized void setDelegate(Logger2 delegate) {
		if (null != dispatcher) {
			dispatcher.setDelegate(delegate);
		}
	}

	/**
	 * Add a listener to the configuration watcher.
	 *
	 * @param listener
	 *            - listener instance
	 */
	public void attachListener(ConfigurationListener listener) {
		// Listeners added here go to the watcher, not to the local list that notifyListeners uses;
		// removeListener takes a listener from both.
		dispatcher.addListener(listener);
	}

	public void removeListener(ConfigurationListener listener) {
		if (null != dispatcher) {
			dispatcher.removeListener(listener);
		}
		synchronized (listeners) {
			listeners.remove(listener);
		}
	}

	public String getConfiguration2(RemoteConfigManager.ConfigurationListener listener) {
		String response;
		if (listener != null) {
			// Registration is skipped if the listener is already present, so repeat calls add no
			// duplicates.
			synchronized (this.listeners) {
				if (!this.listeners.contains(listener))
					this.listeners.add(listener);
			}
		}
		try {
			response = client.getConfiguration().getContent();
			Log2.info(TAG, " getConfiguration(): " + response);
		} catch (Exception e) {
			// On any failure an empty JSON object is returned, so callers can still parse the
			// result.
			response = "{}";
			Log2.error(TAG, "Exception obtaining value from remote settings: " + e);
		}
		return response;
	}

	public static String getValue2(
			String config,
			ConfigSource.Namespace source,
			String key,
			String defaultValue) {
		String rval = defaultValue;

		String retStr = "getValue(): ns=" + source.name() + " key="
				+ key
				+ " def=" + defaultValue
				+ " val=";

		try {
			// check raw string we got
			if (config == null) {
				retStr += "<null config>";
				rval = defaultValue;
			} else {
				// The config is expected to be a JSON object keyed by namespace name, each holding
				// string values, e.g. {"NS":{"key":"v"}}.
				JSONObject jobj = new JSONObject(config);

				// check object name if it is present
				// if it's not present, then return the default value
				if (jobj.isNull(source.name())) {
					retStr += "<cannot find>";
					rval = defaultValue;
				} else {
					// name is present, try to get the value
					String value = jobj.getJSONObject(source.name()).getString(key);

					retStr += value;

					// special case to return null value
					rval = StringUtils.isEqual(value, NULL_VALUE) ? null : value;
				}
			}
		} catch (Exception e) {
			// there was an exception trying to parse the string,
			// return the default value
			retStr += "<exception> " + e.getMessage();
			Log2.error(TAG, retStr);
			// A parse error or missing key returns the default and logs at error level rather than
			// info.
			return defaultValue;
		}
		// output to log before exiting
		Log2.info(TAG, retStr);
		return rval;
	}

	public void notifyListeners(final String configuration) {
		// Callbacks run while the list lock is held, so a listener that removes itself from
		// another thread waits until all are notified.
		synchronized (listeners) {
			for (final ConfigurationListener listener : new LinkedList<ConfigurationListener>(listeners)) {
				listener.onConfigurationChanged(configuration);
			}
		}
	}

	public RemoteConfigClient client = null;
	public ConfigWatcher dispatcher;
	public final List<ConfigurationListener> listeners = new LinkedList<ConfigurationListener>();

	/**
	 * Holder of the shared instance.
	 */
	private static class InstanceHolder {
		/**
		 * The holder class defers creating the instance until getInstance() is first called, with
		 * class initialization keeping it single.
		 */
		public static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

		public static RemoteConfigManager getInstance() {
			return INSTANCE;
		}
	}

	public RemoteConfigManager() {
	}

	public static RemoteConfigManager getInstance() {
		return RemoteConfigManager.InstanceHolder.getInstance();
	}

}
