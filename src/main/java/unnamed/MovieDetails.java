package unnamed;

/**
 * Extra details of a movie kept beside it; nothing fills them yet.
 */
public class MovieDetails {
}
