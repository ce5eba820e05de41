/*
 * Holds AES keys in memory by int id, starting with ids 0 to MAX_KEY_COUNT - 1 filled from
 * DEFAULT_KEY_STRINGS. All reads and writes go through one synchronized map. The byte and string
 * overloads convert through Conversions and SecretKeySpec and then reach the SecretKey methods.
 * Nothing is saved, and a put replaces any key already under that id, with no range check on the
 * id.
 */
package com.dravefen.tapi.crypto;

import com.dravefen.util.Conversions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class DefaultKeyStore implements TapiKeyStore {

	private Map<Integer, SecretKey> keyMap;

	public DefaultKeyStore() {
		keyMap = Collections.synchronizedMap(new HashMap<Integer, SecretKey>());
		for (int i = 0; i < MAX_KEY_COUNT; i++) {
			keyMap.put(i,
					new SecretKeySpec(Conversions
							.dashHexStringToByteArray(DEFAULT_KEY_STRINGS[i]),
							KEY_ALGORITHM));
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
		// An id with no entry makes getKeyForId return null, so this call and getKeyForIdAsString
		// throw NullPointerException; check containsKeyId first.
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
