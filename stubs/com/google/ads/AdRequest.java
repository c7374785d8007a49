// Stand-in for the AdMob SDK's AdRequest, which no registry here serves: it asks for nothing.
package com.google.ads;

public class AdRequest {
}
