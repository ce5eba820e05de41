package com.dravefen.tapi.crypto;

import javax.crypto.SecretKey;

/**
 * Common contract for the key stores: symmetric keys looked up by an integer ID, with byte and
 * dash-separated hex forms.
 */
public interface TapiKeyStore {
	/**
	 * The maximum number of symmetric keys that can be stored in a key store
	 */
	public static final int MAX_KEY_COUNT = 15;

	/**
	 * Algorithm required for keys
	 */
	public static final String KEY_ALGORITHM = "AES";

	/**
	 * Bit size for keys
	 */
	public static final int KEY_SIZE_BITS = 128;

	/**
	 * Byte size for keys <code>16</code>
	 */
	public static final int KEY_SIZE_BYTES = 16;

	/**
	 * Default set of keys
	 */
	public static final String DEFAULT_KEY_STRINGS[] = { "00-00-00-00-00-00-00-00-00-00-00-00-00-00-00-00",
			"00-00-00-00-00-00-00-00-00-00-00-00-00-00-00-00",
			"00-00-00-00-00-00-00-00-00-00-00-00-00-00-00-00",
			"00-00-00-00-00-00-00-00-00-00-00-00-00-00-00-00",
			"00-00-00-00-00-00-00-00-00-00-00-00-00-00-00-00",
			"00-00-00-00-00-00-00-00-00-00-00-00-00-00-00-00",
			"00-00-00-00-00-00-00-00-00-00-00-00-00-00-00-00",
			"00-00-00-00-00-00-00-00-00-00-00-00-00-00-00-00",
			"00-00-00-00-00-00-00-00-00-00-00-00-00-00-00-00",
			"00-00-00-00-00-00-00-00-00-00-00-00-00-00-00-00",
			"00-00-00-00-00-00-00-00-00-00-00-00-00-00-00-00",
			"00-00-00-00-00-00-00-00-00-00-00-00-00-00-00-00",
			"00-00-00-00-00-00-00-00-00-00-00-00-00-00-00-00",
			"00-00-00-00-00-00-00-00-00-00-00-00-00-00-00-00",
			"00-00-00-00-00-00-00-00-00-00-00-00-00-00-00-00" };

	/**
	 * Gets the key with the given ID <code>keyId</code>
	 * 
	 * @param keyId
	 * @return key with given ID
	 */
	public SecretKey getKeyForId(int keyId);

	/**
	 * Gets the bytes for the key with the given ID <code>keyId</code>
	 * 
	 * @param keyId
	 * @return bytes of key with given ID
	 */
	public byte[] getKeyForIdAsBytes(int keyId);

	/**
	 * Gets the string form of the key with the given ID <code>keyId</code>
	 * 
	 * @param keyId
	 * @return string form of key with given ID
	 */
	public String getKeyForIdAsString(int keyId);

	/**
	 * Returns <code>true</code> if this key store contains a key with the given
	 * ID, <code>false</code> otherwise
	 * 
	 * @param keyId
	 * @return <code>true</code> if this key store contains the given ID
	 */
	public boolean containsKeyId(int keyId);

	/**
	 * Add the given <code>key</code> to the store with the given ID
	 * <code>keyId</code>
	 * 
	 * @param keyId
	 * @param key
	 */
	public void putKeyForId(int keyId, SecretKey key);

	/**
	 * Add the given byte array <code>key</code> to the store with the given ID
	 * <code>keyId</code>.
	 * 
	 * @param keyId
	 * @param key
	 * 
	 */
	public void putKeyForId(int keyId, byte[] key);

	/**
	 * Add the given key to the store with the given string form
	 * <code>keyHexString</code> with the given ID <code>keyId</code>
	 * 
	 * @param keyId
	 * @param keyHexString
	 */
	public void putKeyForId(int keyId, String keyHexString);
}
