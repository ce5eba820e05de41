/*
 * Fills ids 0 to MAX_KEY_COUNT - 1 with freshly generated AES keys at construction, so each
 * instance starts with its own key set until keys are put explicitly. Keys live only in a
 * synchronized in-memory map. Lookups, byte and string conversions and puts work as in the default
 * store, and a missing id makes the byte and string getters throw NullPointerException.
 */
package com.dravefen.tapi.crypto;

import com.dravefen.util.Conversions;

import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class RandomKeyStore implements TapiKeyStore {

	private Map<Integer, SecretKey> keyMap;

	public RandomKeyStore() {
		try {
			KeyGenerator keyGenerator = KeyGenerator.getInstance(KEY_ALGORITHM);
			// KEY_SIZE_BITS (128) sets the length of every generated key, matching KEY_SIZE_BYTES
			// of 16.
			keyGenerator.init(KEY_SIZE_BITS);
			keyMap = Collections
					.synchronizedMap(new HashMap<Integer, SecretKey>());
			for (int i = 0; i < MAX_KEY_COUNT; i++) {
				keyMap.put(i, keyGenerator
						.generateKey());
			}
		} catch (NoSuchAlgorithmException e) {
			// A JCE provider without AES makes construction fail with an unchecked exception
			// rather than leaving keyMap null.
			throw new RuntimeException("Could not load key algorithm", e);
		}
	}

	@Override
	public boolean containsKeyId(final int keyId) {
		return keyMap.containsKey(keyId);
	}

	@Override
	public SecretKey getKeyForId(final int keyId) {
		return keyMap.get(keyId);
	}

	@Override
	public byte[] getKeyForIdAsBytes(final int keyId) {
		return getKeyForId(keyId).getEncoded();
	}

	@Override
	public String getKeyForIdAsString(final int keyId) {
		return Conversions.byteArrayToDashHexString(getKeyForIdAsBytes(keyId));
	}

	@Override
	public void putKeyForId(final int keyId, final SecretKey key) {
		keyMap.put(keyId, key);
	}

	@Override
	public void putKeyForId(final int keyId, final byte[] keyBytes) {
		putKeyForId(keyId, new SecretKeySpec(keyBytes, KEY_ALGORITHM));
	}

	@Override
	public void putKeyForId(final int keyId, final String keyHexString) {
		putKeyForId(keyId,
				Conversions.dashHexStringToByteArray(keyHexString));

	}
}
