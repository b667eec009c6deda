// Stand-in for AppLovin's communicator message, only passed through by the app.
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {
}
