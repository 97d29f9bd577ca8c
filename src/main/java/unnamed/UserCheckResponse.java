package unnamed;

/**
 * Answer of api/users/check: the account registered with an email.
 */
public class UserCheckResponse {
    /**
     * Left null unless the response fills it, so readers must check.
     */
    public User user;

    public static class User {
        public String name;
        public String email;
    }
}
