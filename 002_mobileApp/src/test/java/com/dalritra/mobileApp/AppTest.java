/*
 * Checks that App.main prints Hello World! by swapping System.out for a buffer, and restores
 * System.out in finally so later tests still write to the console.
 */
package com.dalritra.mobileApp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class AppTest {

    @Test
    void mainSaysHello() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer));
        try {
            App.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals("Hello World!", buffer.toString().trim());
    }
}
