// Stand-in for an AppLovin SDK internal class (minified name tl), only passed through.
package com.applovin.impl;

public class tl {
}
