package com.lorlalio.foundation.oms.pub;

import com.lorlalio.foundation.oms.vo.UserVO;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * 用户密码加密：先对明文做 SHA-1，再与账号的 SHA-1 一起做一次 SHA-1，同一密码在不同账号下各不相同。
 */
public class PasswordUtils {

    /**
     * Private, since the class has only static methods and is never meant to be instantiated.
     */
    private PasswordUtils() {
    }

    /**
     * 明文密码的 SHA-1（十六进制）；没有密码时为 null
     */
    public static String encodePasswordUsingSHA(String password) {
        return password == null ? null : DigestUtils.sha1Hex(password);
    }

    /**
     * sha1(用户已做过 SHA-1 的密码 + sha1(账号))；用户没有密码时为 null
     */
    public static String encodebyUserCode(UserVO user) {
        if (user.getPassword() == null) {
            return null;
        }
        // A null userCode becomes the text "null" through String.valueOf and is still hashed; the
        // user's password must already hold the first SHA-1 from encodePasswordUsingSHA.
        return DigestUtils.sha1Hex(user.getPassword() + DigestUtils.sha1Hex(String.valueOf(user.getUserCode())));
    }
}
