// Stand-in for com.google.android.play:review (not served here): the opaque token of a review flow.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
