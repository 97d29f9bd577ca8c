package unnamed;

import java.util.List;

/**
 * A TV show of TheMovieDB, with its credits.
 */
public class TvShowResponse {
    public Credits credits;

    public static class Credits {
        /**
         * Either credits or cast may be null; check both before iterating.
         */
        public List<CastMember> cast;
    }
}
