/*
 * Handler that turns a maintenance message into an optional reward dialog. Status decides whether
 * it may show: 1 allows it once per title per day, -1 blocks it, -2 limits it to admin users, and
 * other values allow it. When allowed and the icon type is 1 or 2, it builds a dialog whose
 * buttons open rewards, get coins or the invite dialog. Otherwise, or on any exception, it falls
 * back to MainActivity.triggerSharingMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.talleza.utilities.DateTime;
import com.talleza.utilities.Emails;
import com.talleza.utilities.Preferences;
import com.talleza.utilities.Strings;

import mx.obbevo.R;
import mx.obbevo.activities.MainActivity;

public class RewardHandler extends Handler {
    public final MainActivity activity;

    public RewardHandler(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        try {
            MaintenanceInfo info = (MaintenanceInfo) message.obj;
            boolean canShow = true;

            if (info.status == 1) {
                // Show at most once a day per title
                String today = DateTime.getYYYYMMDD(com.talleza.utilities.System.currentTimeMillis());
                // The key hashes the title joined with today's date string. The first read that
                // day defaults to true, and the write right after makes every later read that day
                // false.
                canShow = Preferences.read("reward_pop_" + Strings.md5(info.title + today), true);
                Preferences.write("reward_pop_" + Strings.md5(info.title + today), false);
            } else if (info.status == -1) {
                canShow = false;
            } else if (info.status == -2) {
                canShow = Emails.isAdminUser(null);
            }

            if (canShow && (info.iconType == 1 || info.iconType == 2)) {
                MaterialDialog.Builder dialog = DialogHelper.createDialogBuilder(activity);
                dialog.title(Strings.fromHtml(info.title));
                dialog.content(Strings.fromHtml(info.message));
                if (info.iconType == 1)
                    dialog.iconRes(R.drawable.ic_coins);
                else
                    dialog.iconRes(R.mipmap.ic_launcher);
                dialog.limitIconToDefaultSize();
                dialog.positiveText(info.positiveText);
                if (info.showNeutral == 1) {
                    dialog.neutralText(info.neutralText);
                }
                dialog.onAny((materialDialog, dialogAction) -> {
                    if (dialogAction == DialogAction.POSITIVE) {
                        // Actions other than my_coins and get_coin do nothing further on the
                        // positive button.
                        if (info.action.equals("my_coins")) {
                            activity.openRewards();
                        } else if (info.action.equals("get_coin")) {
                            AdFactory.openGetCoins(activity);
                        }
                    } else if (dialogAction == DialogAction.NEUTRAL) {
                        if (info.showNeutral == 1) {
                            DialogHelper.showInviteDialog(activity);
                        }
                    }
                });
                dialog.show();
            } else {
                MainActivity.triggerSharingMessage(activity);
            }

        } catch (Exception e) {
            // A bad message object, such as a null obj or one that is not a MaintenanceInfo, also
            // falls back to the sharing message.
            MainActivity.triggerSharingMessage(activity);
        }
    }
}
