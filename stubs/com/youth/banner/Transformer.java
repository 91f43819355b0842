// Stand-in for the Banner library's com.youth.banner.Transformer: page change animations (only Default is used).
package com.youth.banner;

public enum Transformer {
    /** the ViewPager's own slide */
    Default
}
