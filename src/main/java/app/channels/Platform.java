package app.channels;

/**
 * One platform of the API's list: a name, the playlist URL it opens and its logo.
 */
public final class Platform {
    private final String name;
    private final String url;
    private final String logoUrl;

    public Platform(String name, String url, String logoUrl) {
        this.name = name;
        this.url = url;
        this.logoUrl = logoUrl;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
