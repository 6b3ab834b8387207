/*
 * AES helpers built on javax.crypto: CBC encryption and decryption with a fixed 32-byte key and
 * fixed IV, CTR decryption with a separate key and a caller-supplied IV, a CTR encrypting Cipher
 * for streaming use, and hex conversion. Each call builds a fresh Cipher, so the methods share no
 * mutable state.
 */
package app.util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    // placeholder for the 32-byte CBC key
    private static final byte[] key = new byte[32];
    /**
     * Shared by both CBC methods and by getCtrCipher; its 16 bytes match the AES block size that
     * IvParameterSpec must supply.
     */
    private static final byte[] iv = new byte[]{
            50, 51, 97, 102, 53, 49, 52, 54, 57, 99, 57, 53, 56, 57, 57, 52
    };

    // placeholder for the 32-byte CTR key
    private static final byte[] ctrKey = new byte[32];

/**
 * AES算法加密明文
 *
 * @param data 明文数据
 * @return 密文
 * @throws Exception 异常
 */
public static byte[] encryptCbc(byte[] data) throws Exception {
    javax.crypto.spec.SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
    javax.crypto.Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
    cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, secretKeySpec, new javax.crypto.spec.IvParameterSpec(iv));
    // PKCS7 padding always adds 1 to 16 bytes, so a 20-byte input gives 32 bytes of output, and so
    // does a 16-byte input.
    return cipher.doFinal(data);
}

/**
 * AES算法解密密文
 *
 * @param data 密文数据
 * @return 明文
 * @throws Exception 异常
 */
public static byte[] decryptCbc(byte[] data) throws Exception {
    javax.crypto.spec.SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
    javax.crypto.Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
    cipher.init(javax.crypto.Cipher.DECRYPT_MODE, secretKeySpec, new javax.crypto.spec.IvParameterSpec(iv));
    // Input whose length is not a multiple of 16, or whose padding does not check out, makes
    // doFinal throw.
    return cipher.doFinal(data);
}


public static byte[] decryptCtr(byte[] iv, byte[] data) throws Exception {
    javax.crypto.spec.SecretKeySpec secretKeySpec = new SecretKeySpec(ctrKey, "AES");
    // CTR needs no padding, so output length equals input length; the iv parameter shadows the
    // field and must be 16 bytes.
    javax.crypto.Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
    cipher.init(javax.crypto.Cipher.DECRYPT_MODE, secretKeySpec, new javax.crypto.spec.IvParameterSpec(iv));
    return cipher.doFinal(data);
}


/**
 * Returns an initialised encrypting Cipher, so callers can feed data in chunks through update and
 * finish with doFinal; it uses the shared field iv.
 */
public static Cipher getCtrCipher() throws Exception {
    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(ctrKey, "AES"), new IvParameterSpec(iv));
    return cipher;
}

/**
 * 将二进制转换成16进制
 */
public static String toHex(byte buf[]) {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < buf.length; i++) {
        // Masking with 0xFF turns a negative byte into 0..255; e.g. byte -1 becomes 255, then
        // "ff", then "FF", and byte 10 becomes "a", padded to "0A".
        String s = Integer.toHexString(buf[i] & 0xFF);
        sb.append(s.length() == 1 ? "0" + s : s);
    }
    return sb.toString().toUpperCase();
}

/**
 * 将16进制转换为二进制
 */
public static byte[] fromHex(String hexStr) {
    // An empty string returns null. An odd trailing character is dropped, so "ABC" yields the
    // single byte 0xAB, and a non-hex character throws NumberFormatException.
    if (hexStr.length() < 1) return null;
    byte[] result = new byte[hexStr.length() / 2];
    for (int i = 0; i < hexStr.length() / 2; i++) {
        int high = Integer.parseInt(hexStr.substring(i * 2, i * 2 + 1), 16);
        int low = Integer.parseInt(hexStr.substring(i * 2 + 1, i * 2 + 2), 16);
        result[i] = (byte) (high * 16 + low);
    }
    return result;
}
}
