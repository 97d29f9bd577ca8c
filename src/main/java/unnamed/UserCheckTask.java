/*
 * Checks an email against the server's users/check call and reports the result on the UI thread.
 * run builds the request, parses the JSON reply with Gson into UserCheckResponse and passes it to
 * deliverResult, which chooses between onUserChecked and onCheckFailed.
 */
package unnamed;

import android.net.Uri;

import com.google.gson.Gson;
import com.talleza.utilities.Logs;
import com.talleza.utilities.Threads;

public final class UserCheckTask implements Runnable {
   public final UserCheckListener callback;
   public final String email;

   public UserCheckTask(UserCheckListener callback, String email) {

      this.callback = callback;
      this.email = email;
   }

   private void deliverResult(final UserCheckResponse response, final boolean failed) {
       final UserCheckListener callback = this.callback;
       Threads.runOnUiThread(() -> {
           // Failure covers a thrown exception, a null parse result such as from an empty reply,
           // and a reply without a user.
           if(failed || response == null || response.user == null) {
               Logs.verbose("OnUserCheck","Error");
               callback.onCheckFailed();
           }
           else {
               Logs.verbose("OnUserCheck","Bien " + response.user.name);
               callback.onUserChecked(response.user);
           }
       });
   }

   @Override public void run() {
      try {
         String response = ServerApi.callApi("api","users","check","email=" + Uri.encode(this.email),"es");
          Logs.verbose("OnUserCheck","response " + response);
         this.deliverResult(new Gson().fromJson(response, UserCheckResponse.class), false);
      } catch (Exception e) {
         e.printStackTrace();
         this.deliverResult(null, true);
      }
   }
}
