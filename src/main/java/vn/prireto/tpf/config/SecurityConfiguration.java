/*
 * Sets up request security in two steps. HTTP Basic checks credentials against users loaded from
 * the database, whose passwords are hashed with BCrypt. A custom filter then decides access, using
 * a Casbin enforcer built from a model file and a policy file on the classpath. The user service,
 * permission query service and API key provider are injected once and handed to that filter. No
 * URL rules are declared here, so per-path decisions in this chain rest with the filter.
 */
package vn.prireto.tpf.config;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

import org.casbin.jcasbin.main.Enforcer;
import org.casbin.jcasbin.persist.file_adapter.FileAdapter;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.ClassPathResource;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.web.authentication.www.BasicAuthenticationFilter;
import org.springframework.util.StreamUtils;

import vn.prireto.tpf.security.apiKey.ApiKeyProvider;
import vn.prireto.tpf.security.authz.AuthzFilter;
import vn.prireto.tpf.service.TBPermissionQueryService;
import vn.prireto.tpf.service.UserService;

@Configuration
@EnableWebSecurity
public class SecurityConfiguration extends WebSecurityConfigurerAdapter {

    private final UserService userService;

    private final TBPermissionQueryService tbPermissionQueryService;

    private final ApiKeyProvider apiKeyProvider;

    public SecurityConfiguration(
        UserService userService,
        TBPermissionQueryService tbPermissionQueryService,
        ApiKeyProvider apiKeyProvider
    ) {
        this.userService = userService;
        this.tbPermissionQueryService = tbPermissionQueryService;
        this.apiKeyProvider = apiKeyProvider;
    }

    @Bean
    public PasswordEncoder passwordEncoder() {
        // With BCrypt, the password_hash column must hold BCrypt hashes; the tests store
        // passwordEncoder.encode("secret") for that reason.
        return new BCryptPasswordEncoder();
    }

    @Bean
    public UserDetailsService userDetailsService() {
        // Builds a Spring Security user from the login, the stored hash and the authority names,
        // so an authority named ROLE_ADMIN becomes the granted authority ROLE_ADMIN. An unknown
        // login ends in UsernameNotFoundException, which fails the Basic login.
        return login -> userService.getUserWithAuthoritiesByLogin(login)
            .map(user -> new org.springframework.security.core.userdetails.User(user.getLogin(), user.getPassword(),
                user.getAuthorities().stream()
                    .map(authority -> new SimpleGrantedAuthority(authority.getName()))
                    .collect(Collectors.toList())))
            .orElseThrow(() -> new UsernameNotFoundException("User " + login + " was not found in the database"));
    }

    @Bean
    public Enforcer enforcer() throws IOException {
        // The model is read fully into a string, while the policy stream goes to the file adapter.
        // Both files must be on the classpath, or bean creation fails with an IOException.
        String model = StreamUtils.copyToString(
            new ClassPathResource("config/casbin/model.conf").getInputStream(), StandardCharsets.UTF_8);
        InputStream policy = new ClassPathResource("config/casbin/policy.csv").getInputStream();
        return new Enforcer(Enforcer.newModel(model), new FileAdapter(policy));
    }

    @Override
    protected void configure(HttpSecurity http) throws Exception {
        // In a @Configuration class, calling enforcer() here returns the container's Enforcer bean
        // rather than building a second one. Placing the filter after BasicAuthenticationFilter
        // lets it see the user already authenticated from the Basic header.
        http
            .csrf().disable()
            .httpBasic()
            .and()
            .addFilterAfter(new AuthzFilter(userService, tbPermissionQueryService, enforcer(), apiKeyProvider),
                BasicAuthenticationFilter.class);
    }
}
