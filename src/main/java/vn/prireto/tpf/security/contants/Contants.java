/*
 * Holds the path prefix that marks API-key requests and the three headers that carry the key, the
 * timestamp and the customer id.
 */
package vn.prireto.tpf.security.contants;

/**
 * Constants for API key requests.
 */
public final class Contants {

    public static final String OTS_API_PREFIX = "/api/ots/";

    public static final String AUTHORIZATION_API_KEY = "X-Api-Key";

    public static final String TIMESTAMP_API_KEY = "X-Timestamp";

    public static final String CUSID_API_KEY = "X-Customer-Id";

    private Contants() {
    }
}
