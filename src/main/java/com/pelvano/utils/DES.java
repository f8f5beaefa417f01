/*
 * Encrypts and decrypts with the DES cipher from javax.crypto, using the provider's default mode
 * and padding, and carries ciphertext as Base64 text. encrypt turns UTF-8 text into cipher bytes
 * and then into Base64. decrypt undoes those steps in reverse order. Each call builds a new key
 * from the string key's bytes and a new Cipher, so no state is shared between calls.
 */
package com.pelvano.utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加解密工具，密文使用Base64编码
 * 
 */
public class DES {
	/**
	 * Round-trips a sample JSON string through encryptBytes and decryptBytes directly, without the
	 * Base64 step. The first print therefore shows the raw cipher bytes decoded as text.
	 */
	public static void main(String[] args) {
		String code = "{\"gid\":\"m1412953002177\",\"uid\":5,\"list\":[{\"money\":100,\"result\":0,\"pid\":0}]}";
		String des_key = "YOUR_KEY";
		// 加密
		byte[] codeByte = null;
		try {
			codeByte = DES.encryptBytes(code.getBytes("UTF-8"), des_key);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		System.out.println("加密后：" + new String(codeByte));

		try {
			System.out.println(codeByte.length);
			// 解密
			byte[] decryptByte = DES.decryptBytes(codeByte, des_key);
			System.out.println("解密后：" + new String(decryptByte));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * When encryptBytes returns null after a failure, Base64.encode(null) also returns null, so
	 * the caller gets null rather than an exception.
	 */
	public static String encrypt(String value, String key) throws UnsupportedEncodingException {
		return Base64.encode(encryptBytes(value.getBytes("UTF-8"), key));
	}

	public static String decrypt(String value, String key)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		if (value == null) {
			return null;
		}
		// Base64.decode returns null when the length without whitespace is not a multiple of four
		// or a character is outside its table. Such input yields null here instead of an
		// exception.
		byte[] bytes = Base64.decode(value);
		if (bytes == null) {
			return null;
		}
		byte[] result = decryptBytes(bytes, key);
		if (result == null) {
			return null;
		}
		// Decoding the plaintext as UTF-8 mirrors the UTF-8 encoding used in encrypt.
		return new String(result, "UTF-8");
	}

	private static byte[] encryptBytes(byte[] value, String key) {
		// DESKeySpec takes the first 8 bytes of the key, read in the platform's default charset. A
		// key shorter than 8 bytes throws InvalidKeyException, which is caught below.
		try {
			// 生成一个可信任的随机数源
			SecureRandom sr = new SecureRandom();

			// 从原始密钥数据创建DESKeySpec对象
			DESKeySpec dks = new DESKeySpec(key.getBytes());

			// 创建一个密钥工厂，然后用它把DESKeySpec转换成一个SecretKey对象
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey securekey = keyFactory.generateSecret(dks);

			// Cipher对象实际完成加密操作
			Cipher cipher = Cipher.getInstance("DES");

			// 用密钥初始化Cipher对象
			cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);
			// 现在，获取数据并加密
			return cipher.doFinal(value);
		} catch (Throwable e) {
			// Any failure, such as a short key or a missing algorithm, is printed, and the method
			// then returns null.
			e.printStackTrace();
		}
		return null;
	}

	private static byte[] decryptBytes(byte[] value, String key)
			throws InvalidKeyException, NoSuchAlgorithmException,
			InvalidKeySpecException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		// DES算法要求有一个可信任的随机数源
		SecureRandom sr = new SecureRandom();
		// 创建一个DESKeySpec对象
		DESKeySpec dks = new DESKeySpec(key.getBytes());
		// 创建一个密匙工厂
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		// 将DESKeySpec对象转换成SecretKey对象
		SecretKey securekey = keyFactory.generateSecret(dks);
		// Cipher对象实际完成解密操作
		Cipher cipher = Cipher.getInstance("DES");
		// 用密匙初始化Cipher对象
		cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
		// Unlike encryptBytes, this method lets failures propagate. A wrong key or corrupted
		// ciphertext usually fails here with BadPaddingException rather than returning null.
		return cipher.doFinal(value);
	}
}
