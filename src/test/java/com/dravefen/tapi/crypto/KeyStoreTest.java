/*
 * Tests the key stores. A FileKeyStore keeps keys put into it in its file and falls back to the
 * default keys for other ids. A file in another format is refused. DefaultKeyStore and
 * RandomKeyStore hold a key for every id below MAX_KEY_COUNT, and their keys differ.
 */
package com.dravefen.tapi.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KeyStoreTest {
    private static final String KEY = "01-23-45-67-89-AB-CD-EF-FE-DC-BA-98-76-54-32-10";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void fileKeyStoreKeepsAPutKeyAcrossInstances() throws Exception {
        File file = new File(folder.getRoot(), "keys.dat");
        FileKeyStore store = new FileKeyStore(file);
        assertEquals(TapiKeyStore.DEFAULT_KEY_STRINGS[3], store.getKeyForIdAsString(3));
        store.putKeyForId(3, KEY);

        // A second instance on the same file sees the key put through the first, so putKeyForId
        // has written to the file.
        FileKeyStore reopened = new FileKeyStore(file);
        assertEquals(KEY, reopened.getKeyForIdAsString(3));
        assertEquals(TapiKeyStore.DEFAULT_KEY_STRINGS[4], reopened.getKeyForIdAsString(4));
        assertFalse(reopened.containsKeyId(15));
    }

    @Test
    public void fileOfAnotherFormatIsRefused() throws Exception {
        File file = folder.newFile("keys.txt");
        // A plain id=key text line is not the store's format, so the constructor throws an
        // IOException whose message names the key store.
        Files.write(file.toPath(), "0=00-11".getBytes());
        try {
            new FileKeyStore(file);
            fail("expected IOException");
        } catch (IOException e) {
            assertTrue(e.getMessage().contains("key store"));
        }
    }

    @Test
    public void defaultAndRandomStoresHoldIdsZeroToFourteen() {
        DefaultKeyStore defaults = new DefaultKeyStore();
        RandomKeyStore random = new RandomKeyStore();
        for (int id = 0; id < TapiKeyStore.MAX_KEY_COUNT; id++) {
            assertEquals(TapiKeyStore.DEFAULT_KEY_STRINGS[id], defaults.getKeyForIdAsString(id));
            assertEquals(TapiKeyStore.KEY_SIZE_BYTES, random.getKeyForIdAsBytes(id).length);
            assertFalse(Arrays.equals(defaults.getKeyForIdAsBytes(id), random.getKeyForIdAsBytes(id)));
        }
        assertFalse(defaults.containsKeyId(15));
        assertFalse(random.containsKeyId(15));

        // A put changes only this instance: its bytes start 01 23 45 67, as parsed from KEY, while
        // a new DefaultKeyStore still returns the default for id 2.
        defaults.putKeyForId(2, KEY);
        assertArrayEquals(new byte[] {0x01, 0x23, 0x45, 0x67}, Arrays.copyOf(defaults.getKeyForIdAsBytes(2), 4));
        assertEquals(TapiKeyStore.DEFAULT_KEY_STRINGS[2], new DefaultKeyStore().getKeyForIdAsString(2));
    }
}
