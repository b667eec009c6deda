// Stand-in for an IronSource SDK value class (minified name me), only passed through by the app.
package com.ironsource;

public class me_2 {
}
