/*
 * Starts the Spring Boot application, whose auto-configuration and component scan cover this
 * package and its subpackages.
 */
package vn.prireto.tpf;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class TpfApp {

    public static void main(String[] args) {
        SpringApplication.run(TpfApp.class, args);
    }
}
