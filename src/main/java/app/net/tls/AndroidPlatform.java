/*
 * Android TLS support: at construction it works out which socket adapters can run on this device
 * and keeps them in a fixed order. For each socket, setting up TLS extensions and reading the
 * selected protocol both go to the first kept adapter whose matchesSocket accepts that socket; if
 * no adapter matches, setup is skipped and the protocol is null. Certificate chain cleaning uses
 * the platform's X509TrustManagerExtensions when it can be built for the trust manager, and
 * otherwise a basic cleaner over the trust root index. Whether cleartext is allowed is decided per
 * host by NetworkSecurityPolicy.
 */
package app.net.tls;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import app.collections.CollectionUtils;
import app.net.android.BouncyCastleAdapter;
import app.net.android.ConscryptPlatform;
import app.net.android.Jdk8Adapter;
import app.net.android.Jdk9Provider;
import app.net.android.ProviderSocketAdapter;
import app.net.android.SocketAdapter;
import app.net.android.TrustManagerCleaner;
import app.net.cert.BasicCertificateCleaner;
import app.net.platform.Version;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class AndroidPlatform extends BasePlatform {

    public static final Version VERSION = new Version(17, 0);

    public static final boolean isSdk29OrLater;

    public final ArrayList socketAdapters;

    static {
       // Computed once when the class loads; because of the short-circuit, Build.VERSION.SDK_INT
       // is read only when Version.isAndroid() is true.
       isSdk29OrLater = Version.isAndroid() && Build.VERSION.SDK_INT >= 29;
    }

    public AndroidPlatform() {
       super();
       // The slot order is Conscrypt, Jdk9, Jdk8, BouncyCastle, and it becomes the search order
       // for every socket.
       SocketAdapter[] socketAdapterArr = new SocketAdapter[4];
       // An unsupported Conscrypt leaves a null slot, which listOfNotNull drops.
       socketAdapterArr[0] = ConscryptPlatform.companion.isSupported() ? new ConscryptPlatform() : (SocketAdapter) null;
       socketAdapterArr[1] = new ProviderSocketAdapter(Jdk9Provider.factory);
       socketAdapterArr[2] = new ProviderSocketAdapter(Jdk8Adapter.factory);
       socketAdapterArr[3] = new ProviderSocketAdapter(BouncyCastleAdapter.factory);
       List listOfNotNull = CollectionUtils.listOfNotNull(socketAdapterArr);
       ArrayList arrayList = new ArrayList();
       // Only adapters reporting isSupported() are kept. For example, with Conscrypt unsupported
       // and only the Jdk9 adapter supported, socketAdapters holds one entry and every socket
       // lookup sees just that adapter.
       for (Object obj : listOfNotNull) {
          if (((SocketAdapter) obj).isSupported()) {
             arrayList.add(obj);
          }
       }
       this.socketAdapters = arrayList;
    }

    @Override
    public final StringUtils buildCertificateChainCleaner(X509TrustManager x509TrustManager) {
       X509TrustManagerExtensions x509TrustManagerExtensions = null;
       StringUtils trustManagerCleaner = null;
       try {
          // This constructor throws IllegalArgumentException for trust managers it cannot wrap,
          // which leaves the extensions null.
          X509TrustManagerExtensions x509TrustManagerExtensions2 = new X509TrustManagerExtensions(x509TrustManager);
          x509TrustManagerExtensions = x509TrustManagerExtensions2;
       } catch (IllegalArgumentException e) {
          // unsupported trust manager: fall back to the basic cleaner
       }
       if (x509TrustManagerExtensions != null) {
          trustManagerCleaner = new TrustManagerCleaner(x509TrustManager, x509TrustManagerExtensions);
       }
       // A null cleaner means the extensions could not be built, so the cleaner falls back to the
       // trust root index.
       return trustManagerCleaner != null ? trustManagerCleaner : new BasicCertificateCleaner(buildTrustRootIndex(x509TrustManager));
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sSLSocket, String str, List list) {
       StringUtils.checkNotNullParameter(list, "protocols");
       // Linear first-match search; an earlier adapter in the list takes priority over later ones
       // that would also match.
       Iterator it = this.socketAdapters.iterator();
       SocketAdapter socketAdapter;
       while (true) {
          if (!it.hasNext()) {
             socketAdapter = null;
             break;
          }
          SocketAdapter socketAdapter2 = (SocketAdapter) it.next();
          if (socketAdapter2.matchesSocket(sSLSocket)) {
             socketAdapter = socketAdapter2;
             break;
          }
       }
       SocketAdapter socketAdapter3 = socketAdapter;
       // When no adapter claims the socket, no extensions are set and no error is raised.
       if (socketAdapter3 != null) {
          socketAdapter3.configureTlsExtensions(sSLSocket, str, list);
       }
    }

    @Override
    public final String selectProtocol(SSLSocket sSLSocket) {
       Iterator it = this.socketAdapters.iterator();
       SocketAdapter socketAdapter;
       while (true) {
          if (!it.hasNext()) {
             socketAdapter = null;
             break;
          }
          SocketAdapter socketAdapter2 = (SocketAdapter) it.next();
          if (socketAdapter2.matchesSocket(sSLSocket)) {
             socketAdapter = socketAdapter2;
             break;
          }
       }
       SocketAdapter socketAdapter3 = socketAdapter;
       if (socketAdapter3 != null) {
          return socketAdapter3.getSelectedProtocol(sSLSocket);
       }
       // Null means no adapter matched; it does not signal an error.
       return null;
    }

    @Override
    public final boolean isCleartextTrafficPermitted2(String str) {
       StringUtils.checkNotNullParameter(str, "hostname");
       return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(str);
    }
}
