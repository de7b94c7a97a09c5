package vn.prireto.tpf.service.util;

import org.springframework.stereotype.Component;

/**
 * Utility for the roles of users.
 */
@Component
public class UserRoleUtil {
}
