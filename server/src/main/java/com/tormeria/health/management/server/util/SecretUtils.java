package com.tormeria.health.management.server.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

/**
 * 渠道数据加解密：AES/ECB/PKCS5Padding，密钥由渠道密钥串经 SHA1PRNG 生成（128位），密文为 Base64
 */
public class SecretUtils {

    /**
     * AES解密
     *
     * @param content 密文（Base64）
     * @param key     渠道密钥
     * @return 明文；密文为空时原样返回
     */
    public static String aesDecrypt(String content, String key) {
        if (content == null || content.isEmpty()) {
            return content;
        }
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            random.setSeed(key.getBytes(StandardCharsets.UTF_8));
            generator.init(128, random);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(generator.generateKey().getEncoded(), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(content)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalStateException("解密失败", e);
        }
    }
}
