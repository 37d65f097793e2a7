/*
 * Reads .txt files from the app assets and decrypts them with AES in CBC mode with PKCS5 padding,
 * returning the plain text or an empty string. getProvider builds its key from
 * Constants.encryptionKeyOne and one string resource, while getData and getOProvider use
 * Constants.encryptionKeyTwo with other resources. Both readers open the asset, read it into a
 * buffer and hand the bytes to decryptAsset. Any failure is logged and becomes an empty string.
 */
package com.valrivio.helper;

import android.content.Context;
import android.util.Log;

import com.valrivio.speakarabicinenglish.arabicspeakingcourse.Constants;
import com.valrivio.speakarabicinenglish.arabicspeakingcourse.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FileIOUtils {

	private static String decryptAsset(String key, byte[] encBytes) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		byte[] keyBytes = key.getBytes(Charset.forName("US-ASCII"));

		// AES needs exactly 16 key bytes here. Any other length of the joined key yields an empty
		// result rather than an exception.
		if (keyBytes.length != 16) {
			return "";
		}

		SecretKeySpec decKey = new SecretKeySpec(keyBytes, "AES");

		String trans = "AES/CBC/PKCS5Padding";

		Cipher cipher = Cipher.getInstance(trans);

		// A new array is all zeros, so every call decrypts with the same IV, and the ciphertext
		// must have been produced with it.
		byte[] iv = new byte[16];

		IvParameterSpec ivParams = new IvParameterSpec(iv);

		cipher.init(Cipher.DECRYPT_MODE, decKey, ivParams);

		// Throws BadPaddingException when the key does not match the data; the readers catch it.
		byte[] decBytes = cipher.doFinal(encBytes);

		return new String(decBytes, Charset.forName("US-ASCII"));
	}

	private static String readEncryptedAsset(Context context, String path) {
		String message;
		String key = Constants.encryptionKeyOne + context.getResources().getString(R.string.rack);

		try {
			InputStream input = context.getAssets().open(path + ".txt");

			// The buffer is sized from available() and filled by a single read.
			byte[] data = new byte[input.available()];

			input.read(data);

			input.close();

			return decryptAsset(key, data);

		} catch (IOException e) {
			message = "File read failed: " + e.toString();
		} catch (Exception e) {
			message = e.toString();
		}

		Log.e("File", message);

		return "";
	}

	public static String getProvider(Context context) {
		return readEncryptedAsset(context, "provider");
	}

	/**
	 * Works the same as readEncryptedAsset, except that the caller supplies the key.
	 */
	private static String readAssetWithKey(Context context, String path, String key) {
		String message;

		try {
			InputStream input = context.getAssets().open(path + ".txt");

			byte[] data = new byte[input.available()];

			input.read(data);

			input.close();

			return decryptAsset(key, data);

		} catch (IOException e) {
			message = "File read failed: " + e.toString();
		} catch (Exception e) {
			message = e.toString();
		}

		Log.e("File", message);

		return "";
	}

	public static String getData(Context context) {
		return readAssetWithKey(context, "data", Constants.encryptionKeyTwo + context.getResources().getString(R.string.iron));
	}

	public static String getOProvider(Context context) {
		return readAssetWithKey(context, "oprovider", Constants.encryptionKeyTwo + context.getResources().getString(R.string.house));
	}

}
