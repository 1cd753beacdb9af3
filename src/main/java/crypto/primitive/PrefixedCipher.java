/*
 * Combines the Aead primitives of a keyset into one Aead. Encryption uses the keyset's primary
 * entry and puts that entry's identifier bytes in front of its ciphertext. Decryption splits off a
 * 5-byte prefix and tries every entry filed under it, then retries the whole input with the
 * entries filed under the raw prefix. The constructor registers a non-empty keyset with
 * MonitoringRegistry.
 */
package crypto.primitive;

import keyset.KeysetHandle;

import common.Bytes;

import crypto.Aead;
import crypto.PrimitiveEntry;
import crypto.Prefixes;

import info.KeysetInfo;

import monitor.Monitor;

import monitoring.MonitorClient;
import monitoring.MonitorProvider;
import monitoring.MonitoringRegistry;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

public final class PrefixedCipher implements Aead {
    public final KeysetHandle keysetHandle;
    public final Monitor encryptMonitor;
    public final Monitor decryptMonitor;

    /**
     * An empty entry list skips registration with MonitoringRegistry. A non-empty list is
     * registered before the monitors are assigned.
     */
    public PrefixedCipher(KeysetHandle keysetHandle) {
        Monitor monitor;
        this.keysetHandle = keysetHandle;
        if (((KeysetInfo) keysetHandle.keysetInfo).entries.isEmpty()) {
            monitor = MonitoringRegistry.DEFAULT_MONITOR;
        } else {
            // The client is looked up, but both directions use the default monitor.
            MonitorClient monitorClient = (MonitorClient) MonitorProvider.HOLDER.client.get();
            if (monitorClient == null) {
                monitorClient = MonitorProvider.DEFAULT_CLIENT;
            }
            MonitoringRegistry.register(keysetHandle);
            monitor = MonitoringRegistry.DEFAULT_MONITOR;
        }
        this.decryptMonitor = monitor;
        this.encryptMonitor = monitor;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        try {
            // The primary's identifier becomes the output prefix, copied first so the result does
            // not share the entry's array. For example, a 5-byte identifier and a 40-byte inner
            // ciphertext give 45 bytes.
            byte[] prefix = ((PrimitiveEntry) keysetHandle.primary).identifier;
            return Bytes.concat(prefix == null ? null : Arrays.copyOf(prefix, prefix.length),
                    ((Aead) ((PrimitiveEntry) keysetHandle.primary).primitive).encrypt(plaintext, associatedData));
        } catch (GeneralSecurityException e) {
            throw e;
        }
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // The first 5 bytes may be a key prefix; try the matching keys first, then the raw keys.
        if (ciphertext.length > 5) {
            // Example: a 50-byte input gives a 5-byte prefix and a 45-byte rest. The test is
            // strictly greater than 5, so an input of exactly 5 bytes skips this step and goes
            // only to the raw keys.
            byte[] prefix = Arrays.copyOf(ciphertext, 5);
            byte[] rest = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            // The first entry whose decrypt succeeds returns at once. A failure is logged, and the
            // next entry with the same prefix is tried.
            for (PrimitiveEntry entry : (List<PrimitiveEntry>) keysetHandle.getEntries(prefix)) {
                try {
                    return ((Aead) entry.primitive).decrypt(rest, associatedData);
                } catch (GeneralSecurityException e) {
                    CipherKeyManager.LOGGER.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        }
        // Raw entries get the full input, prefix bytes included, because this path treats the
        // input as having no prefix. Failures here are passed over silently.
        for (PrimitiveEntry entry : (List<PrimitiveEntry>) keysetHandle.getEntries(Prefixes.RAW_PREFIX)) {
            try {
                return ((Aead) entry.primitive).decrypt(ciphertext, associatedData);
            } catch (GeneralSecurityException e) {}
        }
        // Reached when neither a prefixed entry nor a raw entry decrypts the input, including when
        // both lists are empty.
        throw new GeneralSecurityException("decryption failed");
    }
}
