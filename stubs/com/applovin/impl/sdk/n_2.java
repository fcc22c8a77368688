// Stand-in for the AppLovin SDK's core object.
package com.applovin.impl.sdk;

public class n_2 {
}
