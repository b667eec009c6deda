// Stand-in for an AppLovin ad-view internal class (minified name b), only passed through.
package com.applovin.impl.adview;

public class b_2 {
}
