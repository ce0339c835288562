package com.fentedor.maxim.router.util;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * A url split by java.net.URI, usable off Android; throws on a malformed url.
 */
public class Uri {

    private final URI uri;

    public Uri(String url) throws URISyntaxException {
        this.uri = new URI(url);
    }

    public String getScheme() {
        return uri.getScheme();
    }

    public String getHost() {
        return uri.getHost();
    }

    /** The decoded path, e.g. "/a/b" for router://native/a/b?x=1. */
    public String getPath() {
        return uri.getPath();
    }

    public String getQuery() {
        return uri.getQuery();
    }
}
