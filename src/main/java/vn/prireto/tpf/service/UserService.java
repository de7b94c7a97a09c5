/*
 * Looks up users by login together with their authorities; both Basic login and the authorization
 * filter use it.
 */
package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.User;
import vn.prireto.tpf.repository.UserRepository;

/**
 * Service class for managing users.
 */
@Service
public class UserService {

    private final UserRepository userRepository;

    public UserService(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    /**
     * Returns an empty Optional when no login matches; the repository test checks that the
     * authorities come back with the user.
     */
    @Transactional(readOnly = true)
    public Optional<User> getUserWithAuthoritiesByLogin(String login) {
        return userRepository.findOneWithAuthoritiesByLogin(login);
    }
}
