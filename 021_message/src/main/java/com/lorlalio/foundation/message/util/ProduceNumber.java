/*
 * Generates random six-digit SMS verification codes.
 */
package com.lorlalio.foundation.message.util;

import java.security.SecureRandom;

/**
 * 生成短信验证码。
 */
public class ProduceNumber {

    private static final SecureRandom RANDOM = new SecureRandom();

    private ProduceNumber() {
    }

    /**
     * 六位数字验证码
     */
    public static String produce() {
        // nextInt gives 0 to 999999 and %06d pads it to six digits, so 42 becomes "000042".
        return String.format("%06d", RANDOM.nextInt(1000000));
    }
}
