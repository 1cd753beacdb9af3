/*
 * Performs registration once, in a static initializer, when the class is initialized, for example
 * on the first read of INIT_MARKER. It registers CipherKeyManager.INSTANCE with Registry. Only
 * when FeatureFlags.ENABLED is false does it also register a primitive wrapper for Aead. A
 * GeneralSecurityException from either call surfaces as ExceptionInInitializerError.
 */
package crypto.primitive;

import config.FeatureFlags;

import crypto.Aead;
import crypto.Registry;

import internal.KeyTypeEntry;
import internal.WrapperEntry;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

import proto.ConfigProto;
import proto.PrimitiveWrapper;

import util.StringUtil;

public abstract class PrimitiveRegistry {
    // Not a compile-time constant, so reading it runs the registrations below.
    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
        KeyTypeEntry[] entries = {new KeyTypeEntry(Aead.class, 9)};
        HashMap map = new HashMap<>();
        KeyTypeEntry entry = entries[0];
        Class cls = entry.primitiveClass;
        if (map.containsKey(cls)) {
            String message = StringUtil.appendClassName(cls,
                    new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive "));
            throw new IllegalArgumentException(message);
        }
        map.put(cls, entry);
        Collections.unmodifiableMap(map);
        int i = ConfigProto.CONFIG_NAME_FIELD_NUMBER;
        try {
            Registry.registerKeyManager(CipherKeyManager.INSTANCE);
            if (!FeatureFlags.ENABLED.get()) {
                KeyTypeEntry[] wrapperEntries = {new KeyTypeEntry(Aead.class, 9)};
                Registry.registerPrimitiveWrapper(new WrapperEntry(PrimitiveWrapper.class, wrapperEntries, 8), true);
            }
        } catch (GeneralSecurityException e) {
            // Wrapping the exception aborts class initialization. Later uses of this class then
            // fail with NoClassDefFoundError instead of retrying the registration.
            throw new ExceptionInInitializerError(e);
        }
    }
}
