/*
 * Turns a certificate chain into a list by one of two recipes chosen by state. State 1 hands the
 * chain held in callback, with the name held in uuid, to the chainCleaner of the
 * CertificatePinning in owner, and keeps the raw chain when there is no cleaner or the cleaner
 * returns null. Any other state reads the certificates of the TlsHandshake in uuid and passes
 * them, with the host of the ServerAddress in callback, to that cleaner.
 */
package app.chat;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import collections.CollectionUtils;

import http.CertificatePinning;
import http.ServerAddress;
import http.TlsHandshake;

/**
 * OkHttp's CertificatePinner chain cleaning, merged by R8 into MessageByUuidContinuation (states
 * other than 0). OkHttp holds its own copy; this class stays out of the build.
 */
public final class MessageByUuidContinuationLibraryCases {
    /**
     * 1 picks the fallback-and-copy path; every other value picks the handshake path.
     */
    public final int state;
    public final Object owner;
    public final Object uuid;
    public final Object callback;

    public MessageByUuidContinuationLibraryCases(Object owner, Object uuid, Object callback, int state) {
        this.state = state;
        this.owner = owner;
        this.uuid = uuid;
        this.callback = callback;
    }

    public final List collectCertificates() {
        int state = this.state;
        Object callback = this.callback;
        Object uuid = this.uuid;
        Object owner = this.owner;
        switch (state) {
            case 1:
                com.bumptech.glide.d_2 cleaner = ((CertificatePinning) owner).chainCleaner;
                List list = null;
                if (cleaner != null) {
                    List chain = (List) callback;
                    list = cleaner.a((String) uuid, chain);
                }
                Iterable iterable = list;
                if (list == null) {
                    iterable = (List) callback;
                }
                // Each element is cast to X509Certificate, so a chain holding any other kind
                // throws ClassCastException; the copy's capacity comes from the iterable.
                ArrayList x509Certificates = new ArrayList(CollectionUtils.sizeOrDefault(iterable));
                for (Object certificate : iterable) {
                    x509Certificates.add((X509Certificate) certificate);
                }
                return x509Certificates;
            default:
                com.bumptech.glide.d_2 pinnedCleaner = ((CertificatePinning) owner).chainCleaner;
                p3_2.g(pinnedCleaner);
                List certificates = ((TlsHandshake) uuid).certificates();
                return pinnedCleaner.a(((ServerAddress) callback).url.host, certificates);
        }
    }
}
