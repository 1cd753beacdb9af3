/*
 * Adapts keysets to the Aead primitive. It reports Aead as both its key class and its primitive
 * class, and builds a PrefixedCipher around each keyset handle it is given.
 */
package crypto.primitive;

import keyset.KeysetHandle;

import crypto.Aead;
import crypto.KeyManager;

import java.util.logging.Logger;

public final class CipherKeyManager implements KeyManager {
    public static final Logger LOGGER = Logger.getLogger(CipherKeyManager.class.getName());
    /**
     * One shared instance. Its LOGGER is also used by PrefixedCipher.decrypt to report failed
     * prefix matches.
     */
    public static final CipherKeyManager INSTANCE = new CipherKeyManager();

    @Override
    public final Class getKeyClass() {
        return Aead.class;
    }

    @Override
    public final Class getPrimitiveClass() {
        return Aead.class;
    }

    @Override
    public final Object newPrimitive(KeysetHandle keysetHandle) {
        return new PrefixedCipher(keysetHandle);
    }
}
