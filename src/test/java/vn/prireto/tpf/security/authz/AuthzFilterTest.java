/*
 * Sends requests through the full filter chain with MockMvc and reads the status to tell whether
 * the authorization filter let them through. A 404 or 405 means the request reached dispatch and
 * found no matching handler or method; a 403 means it was stopped. Users are stored with BCrypt
 * hashes from the application's encoder so that Basic login works, and each test rolls back.
 */
package vn.prireto.tpf.security.authz;

import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.jdbc.AutoConfigureTestDatabase;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.annotation.Transactional;

@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
@AutoConfigureTestDatabase
@Transactional
public class AuthzFilterTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private PasswordEncoder passwordEncoder;

    @Test
    public void pathsOutsideTheApiAndWhiteListedPathsPass() throws Exception {
        // Paths outside /api and the register path pass without credentials, while an
        // unauthenticated POST to the stamp API is refused.
        mockMvc.perform(get("/other")).andExpect(status().isNotFound());
        mockMvc.perform(post("/api/register")).andExpect(status().isNotFound());
        mockMvc.perform(post("/api/tb-example-stamp")).andExpect(status().isForbidden());
    }

    @Test
    public void otherApiPathsPassOnlyForARoleTheCasbinPolicyAllows() throws Exception {
        // Both users share the password "secret" and differ only in role id: 1 for admin, 2 for
        // user. The differing results therefore come from the role the Casbin policy checks.
        String insert = "INSERT INTO jhi_user (login, password_hash, activated, role_id) VALUES (?, ?, true, ?)";
        jdbcTemplate.update(insert, "admin", passwordEncoder.encode("secret"), 1);
        jdbcTemplate.update(insert, "user", passwordEncoder.encode("secret"), 2);

        mockMvc.perform(get("/api/unlisted")).andExpect(status().isForbidden());
        mockMvc.perform(get("/api/unlisted").with(httpBasic("user", "secret"))).andExpect(status().isForbidden());
        mockMvc.perform(get("/api/unlisted").with(httpBasic("admin", "secret"))).andExpect(status().isNotFound());
        // The 405 shows that the admin passed the filter and that the stamp endpoint has no POST
        // handler.
        mockMvc.perform(post("/api/tb-example-stamp").with(httpBasic("admin", "secret")))
            .andExpect(status().isMethodNotAllowed());
    }

    @Test
    public void apiKeyPathsPassOnlyWithARightKeyAndTheirMethod() throws Exception {
        // The Base64 of HmacSHA256 over "7:1700000000", keyed with application.api-key.secret
        String rightKey = "Py+y3YSRtIkC/flfBR4+UHSss+G1Nl8ojv5RjIAvck8=";
        // The right key lets a GET reach dispatch, where no handler exists. The key is bound to
        // customer 7, this timestamp and the configured secret, so changing any of them means
        // recomputing it.
        mockMvc.perform(get("/api/ots/tb-crops-by-customer")
            .header("X-Api-Key", rightKey).header("X-Timestamp", "1700000000").header("X-Customer-Id", "7"))
            .andExpect(status().isNotFound());
        // The same valid key is refused on POST, so API-key access is limited by method as well.
        mockMvc.perform(post("/api/ots/tb-crops-by-customer")
            .header("X-Api-Key", rightKey).header("X-Timestamp", "1700000000").header("X-Customer-Id", "7"))
            .andExpect(status().isForbidden());
        // Changing the timestamp by one second changes the signed text, so the same key no longer
        // matches.
        mockMvc.perform(get("/api/ots/tb-crops-by-customer")
            .header("X-Api-Key", rightKey).header("X-Timestamp", "1700000001").header("X-Customer-Id", "7"))
            .andExpect(status().isForbidden());
    }
}
