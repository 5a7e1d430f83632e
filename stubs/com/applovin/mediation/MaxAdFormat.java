// Stand-in for the AppLovin MAX SDK's ad formats (stubs/): the one the project names.
package com.applovin.mediation;

public enum MaxAdFormat {
    MREC
}
