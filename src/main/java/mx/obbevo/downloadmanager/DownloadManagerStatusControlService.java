/*
 * Pauses or resumes a single download, named by the action and download id extras of each intent,
 * on the IntentService worker thread.
 */
package mx.obbevo.downloadmanager;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.talleza.utilities.Logs;
import com.talleza.utilities.Strings;

public class DownloadManagerStatusControlService extends IntentService {

	public static final String RESUME_ACTION = "Reanudar";
	public static final String PAUSE_ACTION = "Pausar";

	public DownloadManagerStatusControlService()
	{
		super("DownloadManagerStatusControlService");
	}

	@Override
	public void onHandleIntent(@Nullable Intent intent)
	{
		try {
			String action = intent.getStringExtra("action");
			// A missing id reads as 0, which counts as no id, so nothing happens. The action must
			// equal RESUME_ACTION or PAUSE_ACTION exactly; any other value is ignored.
			int downloadId = intent.getIntExtra("download_id", 0);

			Logs.verbose("DMS", "action " + action + " download_id " + downloadId);

			if (!Strings.isNull(action) && downloadId != 0)
			{
				if (action.equals(RESUME_ACTION))
					DownloadManagerHelper.getFetch().resume(downloadId);
				else if (action.equals(PAUSE_ACTION))
					DownloadManagerHelper.getFetch().pause(downloadId);
			}
		} catch(Exception ex) {
			// A null intent fails at the first extra lookup and ends here, as does any error
			// thrown by the fetch client; both are only printed.
			ex.printStackTrace();
		}
	}
}
