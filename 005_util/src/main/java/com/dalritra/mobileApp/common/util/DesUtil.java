/*
 * Encrypts or decrypts text with DES in ECB mode with PKCS5 padding under a fixed built-in key.
 * Ciphertext is turned into Base64 text and read back from it.
 */
package com.dalritra.mobileApp.common.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加解密，密文为Base64文本
 */
public class DesUtil {

    private static final String KEY = "dalritra";

    /**
     * @param text 明文或密文
     * @param mode "encrypt"加密，"dencrypt"解密
     */
    public static String desAlgorithm(String text, String mode) throws Exception {
        // Only the exact string "encrypt" selects encryption; any other mode, including null,
        // decrypts.
        boolean encrypt = "encrypt".equals(mode);
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY.getBytes(StandardCharsets.UTF_8))));
        if (encrypt) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        // Input that is not valid Base64, or was not produced under this key, makes decode or
        // doFinal throw to the caller.
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }
}
