/*
 * Declares a callback that receives key-value InfoRecord pairs through onInfo.
 */
package unnamed;

public interface InfoCallback extends BaseInfo {

	public static class InfoRecord {
		public String key;
		public String value;		
	}

	void onInfo(InfoRecord record);
}
