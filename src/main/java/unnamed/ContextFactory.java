package unnamed;

import android.content.Context;

/**
 * Resolves a parsed URI with the stored context once the pending result is ready.
 */
public final class ContextFactory implements Mapper2<ParsedUri, UriResolver.Result> {
    public final Context context;

    public ContextFactory(Context context) {
        this.context = context;
    }

    @Override
    public UriResolver.Result create(PendingResult<ParsedUri> pending) throws Exception {
        // Any exception from resolving passes to the caller.
        return UriResolver.resolve(this.context, pending.getResult());
    }
}
