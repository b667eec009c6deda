package app.dialog;

/** The default value handed out by the last variant of {@link LoadingProvider}. */
public final class DefaultConfig {
}
