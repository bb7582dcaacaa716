/*
 * Holds the one shared session-config unpacker that UseCaseConfigFactory inserts.
 */
package app.camera;

public final class DefaultConfigProvider implements impl.SessionConfigUnpacker {
    public static final DefaultConfigProvider INSTANCE = new DefaultConfigProvider();
}
