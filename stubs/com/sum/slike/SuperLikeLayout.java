// Stand-in for SuperLike (not served).
package com.sum.slike;

public class SuperLikeLayout {
}
