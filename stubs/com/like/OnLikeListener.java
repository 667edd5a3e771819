package com.like;

/**
 * Stand-in for the like button library's listener, which no registry serves: liked(button) when
 * the button becomes liked, unLiked(button) when it becomes unliked.
 */
public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
