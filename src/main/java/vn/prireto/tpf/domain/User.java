/*
 * Maps a login account with its password hash, activation and reset keys, creation time, a plain
 * role id and a set of named authorities.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

/**
 * A user.
 */
@Entity
@Table(name = "jhi_user")
public class User {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String login;

    /**
     * Holds the hash, not the raw password; BCrypt compares against it during Basic login.
     */
    @Column(name = "password_hash")
    private String password;

    private String email;

    private boolean activated;

    private String activationKey;

    private String resetKey;

    private Instant createdDate;

    /**
     * A plain number with no association; UserDTO exposes it on its own.
     */
    private Long roleId;

    /**
     * Rows in jhi_user_authority pair user_id with authority_name, for example the id of "active"
     * with "ROLE_ADMIN" in the repository test.
     */
    @ManyToMany
    @JoinTable(
        name = "jhi_user_authority",
        joinColumns = {@JoinColumn(name = "user_id", referencedColumnName = "id")},
        inverseJoinColumns = {@JoinColumn(name = "authority_name", referencedColumnName = "name")})
    private Set<Authority> authorities = new HashSet<>();

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public Long getRoleId() {
        return roleId;
    }

    public Set<Authority> getAuthorities() {
        return authorities;
    }
}
