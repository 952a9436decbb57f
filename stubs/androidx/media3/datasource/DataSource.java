// Stand-in for Media3's DataSource (a source of media bytes) and its Factory, which media sources keep.
package androidx.media3.datasource;

public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }
}
