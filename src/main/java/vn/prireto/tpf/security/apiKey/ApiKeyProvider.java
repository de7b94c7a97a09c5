/*
 * Recomputes the expected token on every call from the configured secret and holds no other state.
 */
package vn.prireto.tpf.security.apiKey;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Checks API key tokens: the Base64 of HmacSHA256 over "customerId:timestamp", keyed with the secret.
 */
@Component
public class ApiKeyProvider {

    private static final String ALGORITHM = "HmacSHA256";

    private final String secret;

    public ApiKeyProvider(@Value("${application.api-key.secret}") String secret) {
        this.secret = secret;
    }

    public boolean validateToken(Long customerId, String timestamp, String apiKeyToken)
        throws NoSuchAlgorithmException, InvalidKeyException {
        // A new Mac per call keeps concurrent calls apart, since a Mac instance carries state
        // between init and doFinal.
        Mac mac = Mac.getInstance(ALGORITHM);
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), ALGORITHM));
        // For customer 7 and timestamp "1700000000" the signed text is "7:1700000000"; a null
        // customer id gives "null:" followed by the timestamp.
        byte[] expected = mac.doFinal((customerId + ":" + timestamp).getBytes(StandardCharsets.UTF_8));
        // MessageDigest.isEqual compares the Base64 bytes in time that does not depend on where
        // they first differ. A null token throws NullPointerException.
        return MessageDigest.isEqual(
            Base64.getEncoder().encodeToString(expected).getBytes(StandardCharsets.UTF_8),
            apiKeyToken.getBytes(StandardCharsets.UTF_8));
    }
}
