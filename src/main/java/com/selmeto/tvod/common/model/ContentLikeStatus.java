/*
 * Mutable like state plus like and dislike counts for one item of content; all three start at
 * zero.
 */
package com.selmeto.tvod.common.model;

public class ContentLikeStatus {
    public int likeStatus = 0;
    public int likeCount = 0;
    public int dislikeCount = 0;

    @Override
    public String toString() {
        return "ContentLikeStatus{" +
                ", likeStatus=" + likeStatus +
                ", likeCount=" + likeCount +
                ", dislikeCount=" + dislikeCount +
                '}';
    }
}
