/*
 * Produces an object chosen by kind and casts the single dependency to whatever that kind expects.
 * Kind 0 returns the dependency itself and kind 1 wraps a provider's channel in a ChannelClient.
 * Kind 2 returns the module's Application, kind 3 a fixed host name, kind 4 a set of request
 * headers, and any other kind a new AppState. Kind 4 reads the API key and package name through
 * the options provider. It adds a certificate fingerprint header only when the app's signing
 * certificate can be hashed.
 */
package app.inject;

import app.binding.ChannelProvider;
import app.check.Checks;
import app.context.KoinContext;
import app.core.TaggedDispatcher;
import app.encoding.TextEncoding;
import app.module.ApplicationModule;
import app.platform.DecoderTable;
import app.query.HeaderKey;
import app.query.TextLabel;
import app.query.ValueMarshaller;
import app.remote.ChannelClient;
import app.remote.RemoteChannel;
import app.state.AppState;
import app.transition.DefaultTransitionSpec;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SwitchingFactory implements AppProvider {
    public final int kind;
    public final Object dependency;

    public SwitchingFactory(Object dependency, int kind) {
        this.kind = kind;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        byte[] digest;
        MessageDigest messageDigest;
        switch (this.kind) {
            case 0:
                return this.dependency;
            case 1:
                RemoteChannel channel = (RemoteChannel) ((ChannelProvider) this.dependency).get();
                return new ChannelClient(channel);
            case 2:
                Application app = ((ApplicationModule) this.dependency).application;
                Checks.checkNotNull(app, "Cannot return null from a non-@Nullable @Provides method");
                return app;
            case 3:
                ((DefaultTransitionSpec) this.dependency).getClass();
                return "firebaseinappmessaging.googleapis.com";
            case 4:
                // All three headers share one value marshaller and are collected into a single
                // TextLabel.
                TaggedDispatcher optionsProvider = (TaggedDispatcher) this.dependency;
                ValueMarshaller marshaller = TextLabel.VALUE_MARSHALLER;
                HeaderKey apiKeyHeader = new HeaderKey("X-Goog-Api-Key", marshaller);
                HeaderKey packageHeader = new HeaderKey("X-Android-Package", marshaller);
                HeaderKey certHeader = new HeaderKey("X-Android-Cert", marshaller);
                TextLabel textLabel = new TextLabel();
                DecoderTable optionsProviderImpl = (DecoderTable) optionsProvider.payload;
                // ensureActive() is called before each read of the provider's context or options.
                optionsProviderImpl.ensureActive();
                Context context = optionsProviderImpl.context;
                String packageName = context.getPackageName();
                optionsProviderImpl.ensureActive();
                String apiKey = optionsProviderImpl.options.apiKey;
                textLabel.put(apiKeyHeader, apiKey);
                textLabel.put(packageHeader, packageName);
                optionsProviderImpl.ensureActive();
                PackageManager packageManager = context.getPackageManager();
                digest = null;
                try {
                    // 64 is PackageManager.GET_SIGNATURES, which is needed for
                    // packageInfo.signatures to be filled in.
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 64);
                    if (packageInfo != null) {
                        Signature[] signatures = packageInfo.signatures;
                        if (signatures != null && signatures.length != 0) {
                            // Only the first signing certificate is hashed.
                            Signature signature = signatures[0];
                            if (signature != null) {
                                byte[] certBytes = signature.toByteArray();
                                try {
                                    // If SHA-1 is unavailable, digest stays null and the cert
                                    // header is skipped rather than failing.
                                    messageDigest = MessageDigest.getInstance("SHA1");
                                } catch (NoSuchAlgorithmException e) {
                                    messageDigest = null;
                                }
                                digest = messageDigest == null ? null : messageDigest.digest(certBytes);
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException e2) {
                    digest = null;
                }
                // The API key and package headers are always set; the cert header is added only
                // when a package, a signature and SHA-1 were all available.
                if (digest != null) {
                    String fingerprint = TextEncoding.DEFAULT.encoder().encode(digest);
                    textLabel.put(certHeader, fingerprint);
                }
                return textLabel;
            default:
                ((DefaultTransitionSpec) this.dependency).getClass();
                return new AppState();
        }
    }

    /**
     * Fixes kind 1, so get() returns a ChannelClient over the channel from this provider.
     */
    public SwitchingFactory(KoinContext koinContext, ChannelProvider dependency) {
        this.kind = 1;
        this.dependency = dependency;
    }
}
