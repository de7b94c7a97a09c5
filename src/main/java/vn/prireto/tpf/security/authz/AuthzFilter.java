/*
 * Servlet filter that allows or refuses each request under /api/ before it reaches the
 * controllers. Checks run in a fixed order: paths outside the prefix pass, then prefixes open to
 * any method, then prefixes open to GET, then API-key validation for paths under the OTS prefix.
 * Everything else goes to a Casbin Enforcer, which decides from the current user's role id, the
 * path and the method. All list checks use startsWith on the URI, so an entry covers every deeper
 * path. Refused requests get status 403 and the chain is not called.
 */
package vn.prireto.tpf.security.authz;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.casbin.jcasbin.main.Enforcer;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.util.StringUtils;
import org.springframework.web.filter.GenericFilterBean;

import vn.prireto.tpf.security.apiKey.ApiKeyProvider;
import vn.prireto.tpf.security.contants.Contants;
import vn.prireto.tpf.service.TBPermissionQueryService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.UserDTO;

public class AuthzFilter extends GenericFilterBean {

    /**
     * Paths outside this prefix skip every check below and go straight to the chain.
     */
    private static final String tpf_API_PREFIX = "/api/";
    private static final String GET_REQUEST_METHOD = "GET";

    // White list
    List<String> whiteList = new ArrayList<>(Arrays.asList("/api/elasticsearch/index", "/api/register", "/api/activate",
        "/api/authenticate", "/api/account/reset-password/init", "/api/account/reset-password/finish",
        "/api/update-fcmToken", "/api/delete-fcmToken", "/api/notifications/update", "/api/notifications/update-list",
        "/api/notifications/update-all", "/api/notification/exceed-limit", "/api/push-notification",
        "/api/tb-addresses", "/api/create-common-activity-guideline-details/",
        "/api/update-common-activity-guideline-details/", "/api/delete-common-activity-guideline-details/",
        "/api/tb-customers-api-key", "/api/notification/update-person-in-charge"));

    /**
     * Matched only for GET and by prefix: "/api/historySupplies/" admits
     * "/api/historySupplies/12", and "/api/tb-codes" also admits "/api/tb-codes/5". Repeated
     * entries have no effect, because the first match returns.
     */
    List<String> whiteListWithGetMethod = new ArrayList<>(Arrays.asList("/api/users", "/api/users/all",
        "/api/tb-functions", "/api/_search/tb-crops", "/api/_search/tb-guidelines", "/api/tb-entities/area",
        "/api/tb-entities/net-houses/", "/api/tb-entities/customer/", "/api/tb-entities-by-customer-id/",
        "/api/tb-customers", "/api/listDeviceOfUserCustomers", "/api/listParametersOfStatusCrop",
        "/api/getListEnvironmentalParameter", "/api/getListTBObjectParametersPestsInvestigation", "/api/water-types",
        "/api/tb-supplies/seedling-dropdown-list", "/api/tb-supplies-by-type/giathe",
        "/api/tb-guideline-details", "/api/list-supplies-types-create", "/api/historySupplies/",
        "/api/list-environment-updates-display/", "/api/listDeviceForActivity",
        "/api/tb-environmental-parameters", "/api/tb-supplies/seed-units", "/api/_search/tb-supplies/seed",
        "/api/tb-warehouses", "/api/tb-warehouses", "/api/list-supplies-in-warehouses/ALL",
        "/api/tb-equipment-types", "/api/tb-equipment-types-to-customer",
        "/api/list-supplies-in-warehouses-by-suppliesId/", "/api/rules/permissions-by-current-user",
        "/api/tb-equipment-of-customers/", "/api/_search/users", "/api/listDevicesInEntity",
        "/api/tb-supplies-by-type/GIONG", "/api/_search/tb-harvests", "/api/usersbyid/", "/api/account", "/api/unit/capacity",
        "/api/unit/weight", "/api/unit/capacity", "/api/unit/all", "/api/tb-countries", "/api/tb-cities",
        "/api/tb-districts", "/api/tb-wards", "/api/tb-addresses", "/api/notifications-current-user", 
        "/api/tb-permissions", "/api/_search/roles", "/api/menus", "/api/tb-detail-users", "/api/tb-detail-users/all",
        "/api/locationDevices", "/api/tb-equipment-histories", "/api/tb-customers-current-user", "/api/tb-customers-dropdown-list",
        "/api/tb-roles-dropdown-list", "/api/tb-roles-by-customer", "/api/listAllActivityTypeOption", 
        "/api/listActivityTypeJobInActivityOption", "/api/tb-control-types/unit", "/api/tb-control-types-option",
        "/api/extend-table-option", "/api/tb-crop-types", "/api/tb-entity-types", "/api/get-all-data-from-table-common",
        "/api/get-data-from-table-common", "/api/get-all-units", "/api/tb-product-units", "/api/list-supplies-in-warehouses",
        "/api/tb-activity-types-dropdown-list", "/api/tb-activity-types-dropdown-list-after-harvest", "/api/tb-example-stamp/dropdown-list",
        "/api/display-object-param-dynamic-form-guideline-details/", "/api/display-object-param-dynamic-form", "/api/tb-dashboard-types",
        "/api/tb-block-details/options", "/api/tb-activity-types-name/", "/api/get-all-common-activity-guideline-details/",
        "/api/get-detail-common-activity-guideline-details/", "/api/tb-entities/all-net-houses", "/api/tb-crops-dropdown-list",
        "/api/tb-codes", "/api/tb-code-details", "/api/activity-environment-update/", "/api/tb-example-stamp",
        "/api/tb-code-details/scan/"));

    /**
     * Prefixes an API-key caller may reach with GET once the key header check passes, e.g.
     * "/api/ots/tb-crops/" admits "/api/ots/tb-crops/7".
     */
    List<String> apiKeyListWithGetMethod = new ArrayList<>(Arrays.asList(
        "/api/ots/tb-crops-by-customer",
        "/api/ots/tb-crops-detail/",
        "/api/ots/tb-code-details/",
        "/api/ots/tb-crops/"
    ));

    /**
     * Empty, so its loop never matches and a non-GET OTS request always moves on to the role
     * check.
     */
    List<String> apiKeyListNonGetMethod = new ArrayList<>(Arrays.asList());

    /**
     * Resolves the authenticated login to a user, whose role id becomes the Casbin subject.
     */
    private final UserService userService;

    private final TBPermissionQueryService tbPermissionQueryService;

    /**
     * Holds the Casbin model and policies that hasPermission queries.
     */
    private final Enforcer enforcer;

    /**
     * Validates the customer id, timestamp and token read from the API-key headers.
     */
    private final ApiKeyProvider apiKeyProvider;

    public AuthzFilter(
        UserService userService,
        TBPermissionQueryService tbPermissionQueryService,
        Enforcer enforcer,
        ApiKeyProvider apiKeyProvider
    ) {
        this.userService = userService;
        this.tbPermissionQueryService = tbPermissionQueryService;
        this.enforcer = enforcer;
        this.apiKeyProvider = apiKeyProvider;
    }

    @Override
    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse,
                         FilterChain filterChain) throws IOException, ServletException {
        HttpServletRequest request = (HttpServletRequest) servletRequest;
        HttpServletResponse response = (HttpServletResponse) servletResponse;
        // getRequestURI excludes the query string, so parameters never affect prefix matching.
        String requestPath = request.getRequestURI();
        String requestMethod = request.getMethod();

        if (!requestPath.startsWith(tpf_API_PREFIX)) {
            filterChain.doFilter(request, response);
            return;
        }

        // Any HTTP method is admitted here, and checking this list first means these paths never
        // reach the role check.
        for (String path : whiteList) {
            if (requestPath.startsWith(path)) {
                filterChain.doFilter(request, response);
                return;
            }
        }

        if (requestMethod.equals(GET_REQUEST_METHOD)) {
            for (String path : whiteListWithGetMethod) {
                if (requestPath.startsWith(path)) {
                    filterChain.doFilter(request, response);
                    return;
                }
            }
        }

        // API key requests: the GET list serves GET requests alone, the other list the other methods;
        // unmatched or rejected requests, and a missing or non-numeric customer id, fall through to the role check below
        if (requestPath.startsWith(Contants.OTS_API_PREFIX)) {
            try {
                // The key is validated before the path is matched, so a valid key on an unlisted
                // OTS path still falls through to the role check.
                if (apiKeyHasPermission(request)) {
                    for (String path : apiKeyListWithGetMethod) {
                        if (requestMethod.equals(GET_REQUEST_METHOD) && requestPath.startsWith(path)) {
                            filterChain.doFilter(request, response);
                            return;
                        }
                    }
                    for (String path : apiKeyListNonGetMethod) {
                        if (!requestMethod.equals(GET_REQUEST_METHOD) && requestPath.startsWith(path)) {
                            filterChain.doFilter(request, response);
                            return;
                        }
                    }
                } else {
                    response.setStatus(HttpServletResponse.SC_FORBIDDEN);
                }
            } catch (NoSuchAlgorithmException | InvalidKeyException | NumberFormatException e) {
                // The exception is only printed; control continues to the role check rather than
                // ending the request.
                e.printStackTrace();
            }
        }
        // Passes "*" as the request type, so only policies whose type matches "*" under the
        // model's rules can grant access here.
        if (hasPermission(requestPath, requestMethod, "*")) {
            filterChain.doFilter(request, response);
        } else {
            response.setStatus(HttpServletResponse.SC_FORBIDDEN);
        }
    }

    /**
     * Returns empty when no Authentication is present. Otherwise it takes the principal's
     * username, loads that user with authorities and wraps it in a UserDTO, which is empty if no
     * user has that login.
     */
    private Optional<UserDTO> getUserByLogin() {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        if (authentication == null)
            return Optional.empty();
        UserDetails userDetails = (UserDetails) authentication.getPrincipal();
        return userService.getUserWithAuthoritiesByLogin(userDetails.getUsername())
            .map(UserDTO::new);
    }

    private boolean hasPermission(String requestPath, String requestMethod, String requestType) {
        Optional<UserDTO> optionalUserDTO = getUserByLogin();
        // With no user the subject becomes Long.MIN_VALUE, i.e. "-9223372036854775808" after
        // toString, so only a policy written for that exact subject could match.
        Long roleId = optionalUserDTO.isPresent() ? optionalUserDTO.get().getRoleId() : Long.MIN_VALUE;
        logger.info("Role: " + roleId);
        logger.info("Request Path: " + requestPath);
        logger.info("Request Method: " + requestMethod);
        logger.info("Request Type: " + requestType);

        // Arguments go to the model's request definition in this order: role id string, path,
        // method, type and the constant "true".
        boolean result = enforcer.enforce(roleId.toString(), requestPath, requestMethod, requestType, "true");
        logger.info("Test is Permission Role of current user: " + result);
        return result;
    }

    /**
     * Reads the token header first and returns false if it is null, empty or whitespace. Otherwise
     * it parses the customer-id header, which throws NumberFormatException when that header is
     * missing or non-numeric, and passes id, timestamp and token to the provider. The timestamp
     * may still be null at that point.
     */
    private boolean apiKeyHasPermission(HttpServletRequest request) throws NoSuchAlgorithmException, InvalidKeyException {
        String apiKeyToken = request.getHeader(Contants.AUTHORIZATION_API_KEY);
        if (StringUtils.hasText(apiKeyToken)) {
            String timestamp = request.getHeader(Contants.TIMESTAMP_API_KEY);
            Long customer_id = Long.parseLong(request.getHeader(Contants.CUSID_API_KEY));
            return apiKeyProvider.validateToken(customer_id, timestamp, apiKeyToken);
        }
        return false;
    }
}
