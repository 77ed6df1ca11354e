/*
 * Starts the Spring Boot application; its component scan of this package and those below it
 * registers the controllers and repositories.
 */
package com.peltador.spg.okr.server;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class OkrServerApplication {

    public static void main(String[] args) {
        SpringApplication.run(OkrServerApplication.class, args);
    }

}
