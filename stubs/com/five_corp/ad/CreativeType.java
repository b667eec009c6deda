// Stand-in for Five (LINE) ad SDK class CreativeType (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.five_corp.ad;

public enum CreativeType {
    NOT_DEFINED, MOVIE, IMAGE
}
