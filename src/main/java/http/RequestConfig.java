package http;

import androidx.media3.datasource.DataSource;


/**
 * What the player's requests carry: the user agent and the headers (RequestHolder: m holds them, n a cached
 * copy). It is the DataSource.Factory that every media source gets.
 */
public final class RequestConfig implements DataSource.Factory {
    public String userAgent;
    public final RequestHolder headers = new RequestHolder();
    public boolean enabled;

    @Override
    public DataSource createDataSource() {
        // The player host opens the streams; a source only needs one to hand over.
        return new DataSource() {
        };
    }
}
