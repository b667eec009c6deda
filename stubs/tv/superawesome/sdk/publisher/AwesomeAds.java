// Stand-in for SuperAwesome SDK class AwesomeAds (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package tv.superawesome.sdk.publisher;

public class AwesomeAds {
}
