/*
 * encrypt turns the text's UTF-8 bytes into DES/ECB/PKCS5 cipher text and then into unwrapped
 * Base64, and decrypt reverses those steps. Each call builds a new Cipher from the constant key.
 * Any cipher failure is rethrown unchecked.
 */
package com.example.so.finalpicshow.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES for the passwords of the accounts notebook; the cipher text is kept as Base64.
 */
public class DesUtil {

    private static final byte[] KEY = "finalpic".getBytes(StandardCharsets.UTF_8);

    public static String encrypt(String text) {
        return Base64.encodeToString(run(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String text) {
        return new String(run(Cipher.DECRYPT_MODE, Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            // DESKeySpec reads the first 8 bytes of KEY.
            cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY)));
            return cipher.doFinal(input);
        } catch (Exception e) {
            // Bad padding or a wrong key on decrypt ends up here as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
