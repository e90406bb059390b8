/*
 * Contract for turning a raw password into its stored encoded string.
 */
package com.lorlalio.foundation.usercenter.pm.encoder;

public interface PasswordEncoder {
    String encode(String rawPassword);
}
