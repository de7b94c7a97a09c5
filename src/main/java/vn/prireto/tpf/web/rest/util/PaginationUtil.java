/*
 * Wraps the JHipster pagination helper so callers can pass the base URL as a string. The helper
 * reads the page's number, size and total to build the headers.
 */
package vn.prireto.tpf.web.rest.util;

import org.springframework.data.domain.Page;
import org.springframework.http.HttpHeaders;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Utility class for handling pagination: the X-Total-Count and Link headers.
 */
public final class PaginationUtil {

    private PaginationUtil() {
    }

    public static <T> HttpHeaders generatePaginationHttpHeaders(Page<T> page, String baseUrl) {
        return io.github.jhipster.web.util.PaginationUtil.generatePaginationHttpHeaders(
            UriComponentsBuilder.fromUriString(baseUrl), page);
    }
}
