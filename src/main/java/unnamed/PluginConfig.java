/*
 * Plain mutable holder of a plugin's settings; the three lists start empty rather than null, while
 * level and label start null.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PluginConfig {

	public Context context;
	public String name;
	public String description;
	public String url;
	public String token;
	public List<Rule> rules = new ArrayList<Rule>();
	public List<Filter> filters = new ArrayList<Filter>();
	public List<Extra> extras = new ArrayList<Extra>();
	public Short level = null;
	public String label = null;
}
