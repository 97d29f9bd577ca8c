/*
 * Creates each notification channel once, when the class loads, with a name, a description and an
 * importance. Most are built by the channel helper with its one set of flags, while downloads is
 * built with another set. getAll returns them in a new map keyed by channel name.
 */
package unnamed;

import com.talleza.utilities.notifications.NotificationChannelCompat;
import com.talleza.utilities.notifications.NotificationChannelCompat.Importances;

import java.util.HashMap;

/**
 * The app's notification channels, registered by the utilities library from YpApp's configuration.
 */
public class NotificationChannels {
    public static final NotificationChannelCompat general = channel("General", "Avisos de la app", Importances.IMPORTANCE_DEFAULT);
    public static final NotificationChannelCompat newMovies = channel("Nuevas películas", "Estrenos y películas actualizadas", Importances.IMPORTANCE_DEFAULT);
    public static final NotificationChannelCompat ranking = channel("Ranking", "Lo más pedido", Importances.IMPORTANCE_LOW);
    public static final NotificationChannelCompat noAction = channel("Mensajes", "Mensajes sin acción", Importances.IMPORTANCE_LOW);
    public static final NotificationChannelCompat blogNews = channel("Noticias", "Noticias del blog", Importances.IMPORTANCE_LOW);
    public static final NotificationChannelCompat movieTrailer = channel("Trailers", "Trailers nuevos", Importances.IMPORTANCE_DEFAULT);
    public static final NotificationChannelCompat linksRequests = channel("Enlaces pedidos", "Enlaces nuevos en lo que pediste", Importances.IMPORTANCE_HIGH);
    public static final NotificationChannelCompat linksRequestsHd = channel("Enlaces HD", "Enlaces HD en lo que pediste", Importances.IMPORTANCE_HIGH);
    public static final NotificationChannelCompat movie = channel("Películas", "Películas que sigues", Importances.IMPORTANCE_DEFAULT);
    public static final NotificationChannelCompat series = channel("Series", "Series que sigues", Importances.IMPORTANCE_DEFAULT);
    public static final NotificationChannelCompat castControls = channel("Controles Pantalla Remota", "Reproducción en otra pantalla", Importances.IMPORTANCE_LOW);
    /** Downloads and the update manager's download share one channel. */
    public static final NotificationChannelCompat downloads = new NotificationChannelCompat("Descargas", "Progreso de las descargas", Importances.IMPORTANCE_LOW.getImportance(), true, false, false);
    /**
     * The same object as downloads, so getAll lists it only once.
     */
    public static final NotificationChannelCompat DOWNLOADS = downloads;

    private static NotificationChannelCompat channel(String name, String description, Importances importance) {
        // The helper fixes the three flags for every channel made through it.
        return new NotificationChannelCompat(name, description, importance.getImportance(), false, true, false);
    }

    public static HashMap<String, NotificationChannelCompat> getAll() {
        HashMap<String, NotificationChannelCompat> channels = new HashMap<>();
        // Twelve channels, each a distinct object; DOWNLOADS is left out because it is downloads.
        for (NotificationChannelCompat channel : new NotificationChannelCompat[]{general, newMovies, ranking, noAction, blogNews,
                movieTrailer, linksRequests, linksRequestsHd, movie, series, castControls, downloads}) {
            // Keyed by name, so two channels with the same name would keep only the later one; the
            // twelve names now differ.
            channels.put(channel.name, channel);
        }
        return channels;
    }
}
