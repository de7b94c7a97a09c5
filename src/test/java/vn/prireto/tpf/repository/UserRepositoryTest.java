/*
 * Checks the repository's derived queries against rows inserted directly through JDBC into an
 * embedded test database; @Transactional rolls them back after the test. The three users each
 * differ in one respect, so every query matches a known subset. "old" and "new" are inactive but
 * created at 5 and 50 seconds, and "active" is activated.
 */
package vn.prireto.tpf.repository;

import static org.assertj.core.api.Assertions.assertThat;

import java.sql.Timestamp;
import java.time.Instant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.jdbc.AutoConfigureTestDatabase;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.User;

@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureTestDatabase
@Transactional
public class UserRepositoryTest {

    @Autowired
    private UserRepository userRepository;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Test
    public void derivedQueriesFindTheRightUsers() {
        String insert = "INSERT INTO jhi_user (login, email, activated, created_date, role_id) VALUES (?, ?, ?, ?, ?)";
        jdbcTemplate.update(insert, "old", "Old@Example.com", false, Timestamp.from(Instant.ofEpochSecond(5)), 2);
        jdbcTemplate.update(insert, "new", "new@example.com", false, Timestamp.from(Instant.ofEpochSecond(50)), 2);
        jdbcTemplate.update(insert, "active", "active@example.com", true, Timestamp.from(Instant.ofEpochSecond(5)), 1);
        // The join row is inserted with INSERT ... SELECT because the user's id is generated and
        // not known here.
        jdbcTemplate.update("INSERT INTO jhi_authority (name) VALUES ('ROLE_ADMIN')");
        jdbcTemplate.update("INSERT INTO jhi_user_authority (user_id, authority_name) "
            + "SELECT id, ? FROM jhi_user WHERE login = ?", "ROLE_ADMIN", "active");

        assertThat(userRepository.findOneByEmailIgnoreCase("old@EXAMPLE.com").map(User::getLogin)).contains("old");
        // "new" was created at 50 seconds, after the 10-second cut-off, and "active" is activated,
        // so only "old" remains.
        assertThat(userRepository.findAllByActivatedIsFalseAndCreatedDateBefore(Instant.ofEpochSecond(10)))
            .extracting(User::getLogin).containsExactly("old");
        assertThat(userRepository.findOneWithAuthoritiesByLogin("active").get().getAuthorities())
            .extracting("name").containsExactly("ROLE_ADMIN");
        assertThat(userRepository.findAllByLoginNot("active")).extracting(User::getLogin)
            .containsExactlyInAnyOrder("old", "new");
    }
}
