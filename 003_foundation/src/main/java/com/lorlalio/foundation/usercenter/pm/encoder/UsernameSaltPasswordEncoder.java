/*
 * Hashes a password with a username and a hex salt into a lowercase hex SHA-1 digest. The password
 * and the username are each hashed to hex, the two are concatenated, and that string is hashed
 * again with the decoded salt bytes fed in first.
 */
package com.lorlalio.foundation.usercenter.pm.encoder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

public class UsernameSaltPasswordEncoder implements PasswordEncoder{

    private String username;

    private String salt;

    /**
     * Private, so every instance must be built with a username and a salt.
     */
    private UsernameSaltPasswordEncoder() {
        // 避免new创建加密对象
    }

    public UsernameSaltPasswordEncoder(String username, String salt) {
        this.username = username;
        this.salt = salt;
    }

    @Override
    public String encode(String rawPassword) {
        // 容器密码加密方式：sha1(sha1Hex(password)+sha1Hex(username),saltHex)

        String encodePassword = encodeBySHA1AndHex(rawPassword);
        String encodedUsername = encodeBySHA1AndHex(username);

        // Two 40-character hex digests join into an 80-character string, which is hashed after the
        // salt bytes. A salt of "0a1b" contributes the bytes 0x0A and 0x1B, and the result is
        // again 40 hex characters.
        return encodeBySHA1WithSaltAndHex(encodePassword + encodedUsername, decodeHex(salt));
    }

    private byte[] decodeHex(String input) {
        if (input == null) {
            return null;
        }

        try {
            // An odd-length or non-hex salt makes this throw, which reaches callers of encode as
            // an unchecked RuntimeException.
            return Hex.decodeHex(input.toCharArray());
        } catch (DecoderException e) {
            throw new RuntimeException(e);
        }
    }

    private String encodeBySHA1AndHex(String input) {
        byte[] bytes = DigestUtils.sha1(input.getBytes());
        return Hex.encodeHexString(bytes);
    }

    private String encodeBySHA1WithSaltAndHex(String input, byte[] salt) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // The salt is fed in before the input, so swapping this order changes every hash
            // produced.
            digest.update(salt);
            byte[] bytes = digest.digest(input.getBytes());
            return Hex.encodeHexString(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
