/*
 * Keeps AES keys by int id in a HashMap that is saved to a file with Java serialization, by
 * default tapiKeyStore.dat resolved against the working directory. The constructor either seeds
 * ids 0 to MAX_KEY_COUNT - 1 from DEFAULT_KEY_STRINGS and writes the file, or reads the map back
 * from an existing file. Every put funnels into the SecretKey overload, which updates the map and
 * then rewrites the whole file, so after each successful put the file matches the map.
 */
package com.dravefen.tapi.crypto;

import com.dravefen.util.Conversions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class FileKeyStore implements TapiKeyStore {
    public static final File DEFAULT_KEY_FILE = new File("tapiKeyStore.dat");

    private final File keyFile;
    private HashMap<Integer, SecretKey> keyMap;
    private Map<Integer, SecretKey> synchronizedKeyMap;

    public FileKeyStore() throws IOException {
        this(DEFAULT_KEY_FILE);
    }

    public FileKeyStore(final File keyFile) throws IOException {
        this.keyFile = keyFile;
        // Only a missing file triggers seeding; an existing file is loaded as is, even if it holds
        // fewer or other ids than the defaults.
        if (!keyFile.exists()) {
            keyMap = new HashMap<Integer, SecretKey>();
            for (int i = 0; i < MAX_KEY_COUNT; i++) {
                keyMap.put(i, new SecretKeySpec(Conversions.dashHexStringToByteArray(DEFAULT_KEY_STRINGS[i]), KEY_ALGORITHM));
            }
            saveKeyStore();
        } else {
            try {
                @SuppressWarnings("resource")
                final FileInputStream fis = new FileInputStream(keyFile);
                @SuppressWarnings("resource")
                final ObjectInputStream ois = new ObjectInputStream(fis);
                // A file whose object is not a HashMap makes this cast throw ClassCastException,
                // which the catch below turns into IOException like any other read failure.
                keyMap = (HashMap<Integer, SecretKey>) ois.readObject();
            } catch (Exception e) {
                throw new IOException("Failed to load key store from file", e);
            }
        }

        // synchronizedKeyMap wraps keyMap rather than copying it, so puts through synchronizedKeyMap
        // are what saveKeyStore writes out.
        synchronizedKeyMap = Collections.synchronizedMap(keyMap);
    }

    private void saveKeyStore() throws IOException {
        try {
            @SuppressWarnings("resource")
            final FileOutputStream fos = new FileOutputStream(keyFile);
            @SuppressWarnings("resource")
            final ObjectOutputStream oos = new ObjectOutputStream(fos);
            // Serializes the backing keyMap, which the synchronized wrapper writes into, and
            // replaces the file's previous content rather than appending to it.
            oos.writeObject(keyMap);
        } catch (Exception e) {
            throw new IOException("Failed to load key store from file", e);
        }
    }

    @Override
    public boolean containsKeyId(final int keyId) {
        return synchronizedKeyMap.containsKey(keyId);
    }

    @Override
    public SecretKey getKeyForId(final int keyId) {
        return synchronizedKeyMap.get(keyId);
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
    public synchronized void putKeyForId(final int keyId, final SecretKey key) {
        synchronizedKeyMap.put(keyId, key);
        try {
            saveKeyStore();
        } catch (IOException e) {
            throw new RuntimeException("Failed to save key store", e);
        }
    }

    @Override
    public void putKeyForId(final int keyId, final byte[] keyBytes) {
        putKeyForId(keyId, new SecretKeySpec(keyBytes, KEY_ALGORITHM));
    }

    @Override
    public void putKeyForId(final int keyId, final String keyHexString) {
        putKeyForId(keyId, Conversions.dashHexStringToByteArray(keyHexString));
    }
}
