// Stand-in for the bundled ads SDK's texts of an ad.
package com;

public class AdInfo {
    public String adTitle;
    public String adBody;
}
