/*
 * Contract for setting an auth token and reading it back, where reading may throw Volley's
 * AuthFailureError.
 */
package unnamed;

import com.android.volley.AuthFailureError;

public interface AuthTokenSource {
    void setAuthToken(String authToken);
    String getAuthToken() throws AuthFailureError;
}
