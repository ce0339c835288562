// Stand-in for the hedgehog RatingBar (not served).
package com.hedgehog.ratingbar;

public class RatingBar {
}
