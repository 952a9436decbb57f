package http;

import androidx.media3.datasource.DataSource;

import com.google.android.gms.internal.measurement.h3_2;

/**
 * What the player's requests carry: the user agent and the headers (h3_2: m holds them, n a cached
 * copy). It is the DataSource.Factory that every media source gets.
 */
public final class RequestConfig implements DataSource.Factory {
    public String userAgent;
    public final h3_2 headers = new h3_2();
    public boolean enabled;

    @Override
    public DataSource createDataSource() {
        // The player host opens the streams; a source only needs one to hand over.
        return new DataSource() {
        };
    }
}
